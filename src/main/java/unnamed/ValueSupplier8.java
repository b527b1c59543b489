/*
 * Forwards each getValue call to the provider's get, so no value is cached here.
 */
package unnamed;

public final class ValueSupplier8 implements KeySetProvider {
    public final SupplierSource provider;

    public ValueSupplier8(SupplierSource provider) {
        this.provider = provider;
    }

    @Override
    public final Object getValue() {
        return this.provider.get();
    }
}
