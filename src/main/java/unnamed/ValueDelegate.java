/*
 * Contract for a read-only Kotlin property delegate that returns a value given the owning object
 * and the property.
 */
package unnamed;

public interface ValueDelegate {
    Object getValue(Object thisRef, kotlin.reflect.KProperty property);
}
