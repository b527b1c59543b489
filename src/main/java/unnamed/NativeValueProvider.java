/*
 * getValue reads from source, which must be a NativeValueSource, and wraps the result in a new
 * NativeValueHolder on each call.
 */
package unnamed;

public final class NativeValueProvider implements KeySetProvider {
    public final Provider2 source;

    public NativeValueProvider(Provider2 source) {
        this.source = source;
    }

    @Override
    public final Object getValue() {
        NativeValue value = ((NativeValueSource) this.source).getValue();
        Object nativeValueHolder = new NativeValueHolder(value);
        return nativeValueHolder;
    }
}
