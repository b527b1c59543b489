/*
 * KeySetProvider whose get returns the result of SupplierCache.create on each call.
 */
package unnamed;

public final class ValueSupplier4 implements KeySetProvider {
    public final SupplierSource source;

    public ValueSupplier4(SupplierSource supplierSource) {
        this.source = supplierSource;
    }

    @Override
    public final Object get() {
        return SupplierCache.create();
    }
}
