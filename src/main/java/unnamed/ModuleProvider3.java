/*
 * Provider of a ComponentBinder.Builder that the module derives from another builder. The static
 * provideValue runs the module method and passes its result through jgi.e before casting it.
 */
package unnamed;

import dagger.internal.Provider;

public final class ModuleProvider3 implements Factory2 {
    public final ArticleFeedModule module;
    public final Provider provider;

    public ModuleProvider3(ArticleFeedModule module, Provider provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ModuleProvider3 create(ArticleFeedModule module, Provider provider) {
        return new ModuleProvider3(module, provider);
    }

    @Override
    public ComponentBinder.Builder get() {
        // The injected provider is asked on every get, so whether the input builder is reused
        // depends on that provider.
        return provideValue(this.module, (ComponentBinder.Builder)this.provider.get());
    }

    public static ComponentBinder.Builder provideValue(ArticleFeedModule module, ComponentBinder.Builder artPreviewBuilder) {
        return (ComponentBinder.Builder) jgi.e(module.provideFirstBuilder(artPreviewBuilder));
    }
}
