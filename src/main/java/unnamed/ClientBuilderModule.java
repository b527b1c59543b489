/*
 * Supplies an HTTP client builder whose cache interceptor reads from the given cache's store.
 */
package unnamed;

public final class ClientBuilderModule {

    public final HttpClientFactory.Builder provideClientBuilder(Cache2 cache) {
        return new HttpClientBuilder(new CacheInterceptor(cache.getStore()));
    }
}
