package unnamed;

import com.evtetec.api.unison.entity.layout.EntityLayoutApi;

import okhttp3.OkHttpClient;

/**
 * The module its factories call for the server details loader, the fastcast topic manager and the
 * entity layout repository.
 */
public interface LayoutProvider {
    ServerDetailsLoader provideServerDetailsLoader(ContentApi config, RetrofitClient retrofitClient);

    FastcastTopicManager provideTopicManager(ContentApi config, ServerDetailsLoader serverDetailsLoader, OkHttpClient okHttpClient, ApiComponent apiComponent, RequestHeaderProvider requestHeaderProvider);

    EntityLayoutRepository2 createLayoutRepository(EntityLayoutApi layoutApi);
}
