/*
 * Dependency-injection factory for a DefaultFeatureContext.Builder. Each get() asks the module
 * again through the static provide method and checks the result with Preconditions3.checkNotNull.
 */
package unnamed;

public final class ModuleProviderFactory4 implements Factory2 {
    public final ModuleHolder2 module;

    public ModuleProviderFactory4(ModuleHolder2 module) {
        this.module = module;
    }

    public static ModuleProviderFactory4 create(ModuleHolder2 module) {
        return new ModuleProviderFactory4(module);
    }

    public static DefaultFeatureContext.Builder provide(ModuleHolder2 module) {
        return Preconditions3.checkNotNull(module.getModule());
    }

    @Override
    public DefaultFeatureContext.Builder get() {
        return provide(this.module);
    }
}
