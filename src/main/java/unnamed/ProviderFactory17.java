/*
 * A factory that reads the supplier from its ModuleProvider5 on each get call and passes it
 * through Preconditions3.checkNotNull; create and the static source method offer the same steps
 * without an instance.
 */
package unnamed;

public final class ProviderFactory17 implements Factory2 {
    public final ModuleProvider5 source;

    public ProviderFactory17(ModuleProvider5 source) {
        this.source = source;
    }

    @Override // unnamed.Factory2
    public SingleSupplier get() {
        return source(this.source);
    }

    public static SingleSupplier source(ModuleProvider5 instance) {
        return Preconditions3.checkNotNull(instance.getSupplier());
    }

    public static ProviderFactory17 create(ModuleProvider5 source) {
        return new ProviderFactory17(source);
    }
}
