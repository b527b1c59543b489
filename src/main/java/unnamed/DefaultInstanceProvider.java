/*
 * Returns the same DefaultResult default instance, fetched once at class load, on every provide
 * call.
 */
package unnamed;

public final class DefaultInstanceProvider implements ValueSupplier2 {
    public static final DefaultResult DEFAULT_INSTANCE = DefaultResult.getDefaultInstance();

    @Override // unnamed.ValueSupplier2
    public final DefaultResult provide() {
        return DEFAULT_INSTANCE;
    }
}
