/*
 * Builds a UriProvider on each get by pulling a ResourceStrings from the provider and passing it
 * to the module's provideUri. The result passes through Preconditions3.checkNotNull before it is
 * returned.
 */
package unnamed;

import dagger.internal.Provider;

public final class ResolverFactory implements Factory2<UriProvider> {
    public final ServiceModule module;
    public final Provider provider;

    public ResolverFactory(ServiceModule module, Provider appKey) {
        this.module = module;
        this.provider = appKey;
    }

    @Override
    public UriProvider get() {
        // The provider is queried on every get; this factory keeps no earlier result.
        return provideService(module, (ResourceStrings) provider.get());
    }

    public static ResolverFactory create(ServiceModule module, Provider appKey) {
        return new ResolverFactory(module, appKey);
    }

    public static UriProvider provideService(ServiceModule module, ResourceStrings resources) {
        return (UriProvider) Preconditions3.checkNotNull(module.provideUri(resources));
    }
}
