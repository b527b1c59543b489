/*
 * Factory that obtains a Dependency from a DependencyModule; both get and the static provide run
 * the module's provideDependency through Preconditions3.checkNotNull.
 */
package unnamed;

public final class ProviderFactory2 implements Factory2 {
    public final DependencyModule module;

    public ProviderFactory2(DependencyModule module) {
        this.module = module;
    }

    public static ProviderFactory2 create(DependencyModule module) {
        return new ProviderFactory2(module);
    }

    @Override
    public Dependency get() {
        return provide(this.module);
    }

    public static Dependency provide(DependencyModule module) {
        return (Dependency) Preconditions3.checkNotNull(module.provideDependency());
    }
}
