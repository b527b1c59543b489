/*
 * Dagger-style factory for a ConfigInput. Each get reads a PageSkin from the provider and asks the
 * module's provideFragmentArgs for the value, which is passed through a not-null check. The static
 * provideValue runs the same steps without a factory instance.
 */
package unnamed;

import dagger.internal.Provider;

public final class ModuleFactory implements Factory2 {
    public final HomeFeedLayoutDependenciesModule module;
    public final Provider provider;

    public ModuleFactory(HomeFeedLayoutDependenciesModule module, Provider provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ModuleFactory create(HomeFeedLayoutDependenciesModule module, Provider provider) {
        return new ModuleFactory(module, provider);
    }

    public static ConfigInput provideValue(HomeFeedLayoutDependenciesModule module, PageSkin page) {
        return (ConfigInput) Preconditions3.checkNotNullFromProvides(module.provideFragmentArgs(page));
    }

    @Override
    public ConfigInput get() {
        // The provider must supply a PageSkin, or the cast throws ClassCastException.
        return provideValue(this.module, (PageSkin) this.provider.get());
    }
}
