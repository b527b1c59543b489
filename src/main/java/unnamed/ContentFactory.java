/*
 * Builds a ComposableRenderer2 through RendererModule.createRenderer, feeding it a
 * ListFactoryConfiguration from hieProvider and a PaddingProvider from rjeProvider. Each get call
 * pulls both values from their providers anew, passes the module's result through
 * Preconditions3.checkNotNull and then casts it. Nothing is cached between calls, and the static
 * create and provideRenderer let callers build the factory or call the module directly.
 */
package unnamed;

import dagger.internal.Provider;

public final class ContentFactory implements Factory2 {
    public final RendererModule module;

    public final Provider rjeProvider;

    public ContentFactory(RendererModule module, Provider hieProvider, Provider rjeProvider) {
        this.module = module;
        this.hieProvider = hieProvider;
        this.rjeProvider = rjeProvider;
    }

    public final Provider hieProvider;

    public static ContentFactory create(RendererModule module, Provider hieProvider, Provider rjeProvider) {
        return new ContentFactory(module, hieProvider, rjeProvider);
    }

    public static ComposableRenderer2 provideRenderer(RendererModule instance, ListFactoryConfiguration configuration, PaddingProvider paddingProvider) {
        return (ComposableRenderer2) Preconditions3.checkNotNull(instance.createRenderer(configuration, paddingProvider));
    }

    @Override
    public ComposableRenderer2 get() {
        return provideRenderer(this.module, (ListFactoryConfiguration) this.hieProvider.get(), (PaddingProvider) this.rjeProvider.get());
    }
}
