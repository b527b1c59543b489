/*
 * Static helper that asks the service module for the entity feed built from a layout spec, layout
 * API and link specs, rejecting a null result through Preconditions3.
 */
package unnamed;

import com.evtetec.api.unison.entity.layout.EntityLayoutApi;

import java.util.List;

public abstract class EntityLayoutResolver implements Factory2 {

    public static EntityLayoutRepository resolveLayout(
            UnisonServiceModule module,
            LayoutSpec layoutSpec,
            EntityLayoutApi entityLayoutApi,
            List linkSpecs) {
        return (EntityLayoutRepository) Preconditions3.checkNotNull(
                module.provideEntityFeed(layoutSpec, entityLayoutApi, linkSpecs));
    }
}
