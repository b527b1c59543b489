/*
 * Dagger-style factory producing an EntityLayoutApi. On every call, get() pulls a RetrofitClient
 * from the stored provider and passes it to UnisonServiceModule.provideEntityLayoutApi; this class
 * does no caching.
 */
package unnamed;

import com.evtetec.api.unison.entity.layout.EntityLayoutApi;

import dagger.internal.Provider;

public final class EntityLayoutApiFactory implements Factory2 {
    public final Provider entityLayoutProvider;
    public final UnisonServiceModule module;

    public EntityLayoutApiFactory(UnisonServiceModule module, Provider entityLayoutApi) {
        this.module = module;
        this.entityLayoutProvider = entityLayoutApi;
    }

    public static EntityLayoutApiFactory create(UnisonServiceModule module, Provider entityLayoutApi) {
        return new EntityLayoutApiFactory(module, entityLayoutApi);
    }

    public static EntityLayoutApi provideEntityLayoutApi(UnisonServiceModule module, RetrofitClient retrofitClient) {
        // The module's result passes through Preconditions3.checkNotNull before it is cast to
        // EntityLayoutApi.
        return (EntityLayoutApi) Preconditions3.checkNotNull(module.provideEntityLayoutApi(retrofitClient));
    }

    @Override // unnamed.Factory2
    public EntityLayoutApi get() {
        return provideEntityLayoutApi(this.module, (RetrofitClient) this.entityLayoutProvider.get());
    }
}
