package unnamed;

import com.evtetec.api.unison.component.ComponentAdapters;
import com.evtetec.api.unison.raw.UriJsonAdapter;
import com.evtetec.api.unison.raw.progress.ProgressAdapters;
import com.evtetec.api.unison.raw.visualeffect.VisualEffectAdapters;
import com.evtetec.configuration.feature.model.raw.FeatureVariantAdapters;

import com.squareup.moshi.JsonAdapter;

import java.util.Set;

public final class AdapterFactoryProvider {

    /**
     * Returns a set of the given factories plus the defaults, so a factory already present is not
     * added twice. Components get one factory (the card component factory holds every label of
     * componentFactory): Moshi uses the first factory that answers for a type.
     */
    public final Set plusDefaults(Set adapterFactories) {
        return SetOperations.plus(adapterFactories,
                (Iterable) SetCreation.setOf(new JsonAdapter.Factory[]{FeatureVariantAdapters.variantFactory(),
                ComponentAdapters.withSubtypes(ComponentAdapters.cardComponentFactory(), CardSubtypes.all()),
                ComponentAdapters.embeddedDataFactory(), ProgressAdapters.progressFactory(),
                ComponentAdapters.updatesFactory(), ComponentAdapters.placeholderSourceFactory(),
                ComponentAdapters.bodyBehaviourFactory(), UriJsonAdapter.factory(),
                VisualEffectAdapters.visualEffectFactory()}));
    }
}
