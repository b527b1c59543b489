/*
 * Holds only a static provider, which asks the given LayoutProvider for a FastcastTopicManager
 * built from the config, session, HTTP client, endpoints and headers.
 */
package unnamed;

import okhttp3.OkHttpClient;

public abstract class HttpDataSourceFactory implements Factory2 {
    public static FastcastTopicManager provide(LayoutProvider clientProviders, ContentApi config, ServerDetailsLoader session, OkHttpClient okHttpClient, ApiComponent endpointProvider, RequestHeaderProvider requestHeaderProvider) {
        return Preconditions3.checkNotNull(clientProviders.provideTopicManager(config, session, okHttpClient, endpointProvider, requestHeaderProvider));
    }
}
