/*
 * Factory2 that builds a DeepLinkUriBuilder from AppModule. On each call, get fetches a fresh
 * ResourceStrings from the provider and hands it to provideInstance. provideInstance calls
 * provideDeepLinkHandler, passes the result through Preconditions3.requireNonNull and casts it.
 */
package unnamed;

import dagger.internal.Provider;

public final class ModuleProvideFactory implements Factory2 {
    public final AppModule module;
    public final Provider<ResourceStrings> resourceStringsProvider;

    public ModuleProvideFactory(AppModule appModule, Provider<ResourceStrings> provider) {
        this.module = appModule;
        this.resourceStringsProvider = provider;
    }

    @Override
    public DeepLinkUriBuilder get() {
        return provideInstance(this.module, this.resourceStringsProvider.get());
    }

    public static ModuleProvideFactory create(AppModule appModule, Provider<ResourceStrings> provider) {
        return new ModuleProvideFactory(appModule, provider);
    }

    public static DeepLinkUriBuilder provideInstance(AppModule appModule, ResourceStrings resourceStrings) {
        // The cast throws ClassCastException if the module returns some other type.
        return (DeepLinkUriBuilder) Preconditions3.requireNonNull(appModule.provideDeepLinkHandler(resourceStrings));
    }
}
