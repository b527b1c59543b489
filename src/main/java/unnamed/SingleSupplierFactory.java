/*
 * Dependency factory with no providers: get calls SupplierModule.provideSupplier on its stored
 * module each time and returns the result through Preconditions3.checkNotNull.
 */
package unnamed;

public final class SingleSupplierFactory implements Factory2 {
    public final SupplierModule module;

    public SingleSupplierFactory(SupplierModule supplierModule) {
        this.module = supplierModule;
    }

    public static SingleSupplierFactory create(SupplierModule supplierModule) {
        return new SingleSupplierFactory(supplierModule);
    }

    public static SingleSupplier provideSingleSupplier(SupplierModule supplierModule) {
        return (SingleSupplier) Preconditions3.checkNotNull(supplierModule.provideSupplier());
    }

    @Override // unnamed.Factory2
    public SingleSupplier get() {
        return provideSingleSupplier(this.module);
    }
}
