/*
 * A holder for one WrappedValue, set once at construction in a final field.
 */
package unnamed;

public final class WrappedValueHolder {

    public final WrappedValue wrappedValue;

    public WrappedValueHolder(WrappedValue wrappedValue) {
        this.wrappedValue = wrappedValue;
    }
}
