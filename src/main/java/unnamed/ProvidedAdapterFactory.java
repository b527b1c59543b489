/*
 * A factory that produces a DefaultFeatureContext.Builder. get calls provideAdapter, which calls
 * createAudioBuilder on the ServiceModule2 each time, checks the result with
 * Preconditions3.checkNotNull and casts it.
 */
package unnamed;

public final class ProvidedAdapterFactory implements Factory2 {

    public final ServiceModule2 provider;

    public ProvidedAdapterFactory(ServiceModule2 versionCacheProvider) {
        this.provider = versionCacheProvider;
    }

    public static ProvidedAdapterFactory create(ServiceModule2 versionCacheProvider) {
        return new ProvidedAdapterFactory(versionCacheProvider);
    }

    public static DefaultFeatureContext.Builder provideAdapter(ServiceModule2 versionCacheProvider) {
        DefaultFeatureContext.Builder adapter = (DefaultFeatureContext.Builder) Preconditions3.checkNotNull(versionCacheProvider.createAudioBuilder());
        return adapter;
    }

    @Override
    public DefaultFeatureContext.Builder get() {
        return provideAdapter(this.provider);
    }
}
