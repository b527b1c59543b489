/*
 * Adds a setter to ValueDelegate so a delegated property can be written as well as read.
 */
package unnamed;

public interface ValueDelegate2 extends ValueDelegate {
    @Override
    Object getValue(Object obj, kotlin.reflect.KProperty property);

    void setValue(Object obj, kotlin.reflect.KProperty property, Object value);
}
