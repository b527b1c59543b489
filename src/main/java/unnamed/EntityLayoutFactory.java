/*
 * Builds a LayoutPresenter from three provider-supplied inputs: an EntityLayoutApi, a Single and a
 * FeatureSource. It passes them to the module's provideLayoutPresenter, and the result goes
 * through Preconditions3.checkNotNull. The providers are read again on every get call, so each
 * call hands the module whatever they currently yield. The static provide does the same work for
 * callers that already hold the three values.
 */
package unnamed;

import com.evtetec.api.unison.entity.layout.EntityLayoutApi;

import dagger.internal.Provider;

import io.reactivex.Single;

public final class EntityLayoutFactory implements Provider2 {

    public final UnisonServiceModule module;

    public final Provider apiProvider;

    public final Provider singleProvider;

    public final Provider featureSourceProvider;

    public EntityLayoutFactory(UnisonServiceModule module, Provider apiProvider, Provider singleProvider, Provider featureSourceProvider) {
        this.module = module;
        this.apiProvider = apiProvider;
        this.singleProvider = singleProvider;
        this.featureSourceProvider = featureSourceProvider;
    }

    @Override
    public LayoutPresenter get() {
        // The arguments are evaluated in order: api, then single, then feature source. Each cast
        // throws ClassCastException if a provider yields another type, and the module is not
        // called.
        return provide(this.module, (EntityLayoutApi) this.apiProvider.get(), (Single) this.singleProvider.get(), (FeatureSource) this.featureSourceProvider.get());
    }

    public static LayoutPresenter provide(UnisonServiceModule module, EntityLayoutApi entityLayoutApi, Single single, FeatureSource featureSource) {
        return (LayoutPresenter) Preconditions3.checkNotNull(module.provideLayoutPresenter(entityLayoutApi, single, featureSource));
    }

    public static EntityLayoutFactory create(UnisonServiceModule module, Provider apiProvider, Provider singleProvider, Provider featureSourceProvider) {
        return new EntityLayoutFactory(module, apiProvider, singleProvider, featureSourceProvider);
    }
}
