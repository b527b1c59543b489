/*
 * Mutable box holding one value, starting at null and without synchronization.
 */
package unnamed;

public final class ValueHolder {

    public Object value;

    public final Object getValue() {
        return this.value;
    }

    public final void setValue(Object obj) {
        this.value = obj;
    }
}
