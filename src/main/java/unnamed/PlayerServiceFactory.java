/*
 * Builds a new CopyableConfigMap on every get call. It combines the shared default config with
 * settings, a cache, a network client and an application context, each taken from an injected
 * provider.
 */
package unnamed;

import android.content.Context;

public final class PlayerServiceFactory implements KeySetProvider {
    public final Provider2 cacheProvider;
    public final Provider2 contextProvider;
    public final Provider2 networkProvider;
    public final Provider2 schedulerProvider;
    public final Provider2 settingsProvider;

    public PlayerServiceFactory(Provider2 provider2, Provider2 provider22, Provider2 provider23, Provider2 provider24, Provider2 provider25) {
        this.schedulerProvider = provider2;
        this.settingsProvider = provider22;
        this.cacheProvider = provider23;
        this.networkProvider = provider24;
        this.contextProvider = provider25;
    }

    @Override
    public final Object get() {
        // Defaults2.CONFIG is read on each call and checked for null before any provider is
        // touched.
        BaseConfig config = Defaults2.CONFIG;
        Preconditions3.checkNotNull(config);
        PlayerSettings settings = (PlayerSettings) this.settingsProvider.get();
        // The cache, network and context providers are cast to concrete provider types, so any
        // other Provider2 implementation fails here with a ClassCastException.
        PlayerCache cache = ((PlayerCacheProvider) this.cacheProvider).get();
        NetworkClient client = ((NetworkClientProvider) this.networkProvider).get();
        Context context = ((ApplicationContextProvider) this.contextProvider).getContext();
        return new CopyableConfigMap(config, settings, cache, client, context);
    }
}
