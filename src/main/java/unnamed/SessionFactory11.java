/*
 * Dagger factory that builds a Session from five provided dependencies. The module's createSession
 * receives a Presenter, a CacheStore3, an AudioService, a VideoErrorSource and a Courier, and
 * checkNotNullFromProvides rejects a null result. Static create and provideSession let generated
 * code construct the factory or run the provision directly.
 */
package unnamed;

import dagger.internal.Provider;

public final class SessionFactory11 implements Factory2 {
    public final ProviderModule3 module;
    public final Provider trackProvider;
    public final Provider timerProvider;
    public final Provider configProvider;
    public final Provider storageProvider;
    public final Provider networkProvider;

    public SessionFactory11(ProviderModule3 providerModule, Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5) {
        this.module = providerModule;
        this.trackProvider = provider;
        this.timerProvider = provider2;
        this.configProvider = provider3;
        this.storageProvider = provider4;
        this.networkProvider = provider5;
    }

    public static SessionFactory11 create(ProviderModule3 providerModule, Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5) {
        return new SessionFactory11(providerModule, provider, provider2, provider3, provider4, provider5);
    }

    public static Session provideSession(ProviderModule3 providerModule, Presenter presenter, CacheStore3 cacheStore, AudioService audioService, VideoErrorSource videoErrorSource, Courier courier) {
        return (Session) Preconditions3.checkNotNullFromProvides(providerModule.createSession(presenter, cacheStore, audioService, videoErrorSource, courier));
    }

    @Override
    public Session get() {
        // The field names don't match the types: trackProvider supplies the Presenter,
        // timerProvider the cache store, configProvider the audio service, storageProvider the
        // error source and networkProvider the Courier. A mismatched type fails its cast, and each
        // call asks the module anew.
        return provideSession(this.module, (Presenter) this.trackProvider.get(), (CacheStore3) this.timerProvider.get(), (AudioService) this.configProvider.get(), (VideoErrorSource) this.storageProvider.get(), (Courier) this.networkProvider.get());
    }
}
