package unnamed

import com.evtetec.api.unison.EntityApi

/**
 * The entity screen's module (`EntityFetcher` provides from it): the entity's pages through the
 * entity API. This version's [LayoutSpec] (the home tabs' layout sources) serves the entity
 * repository nothing.
 */
class EntityRequest {
    fun provideEntityModel(api: EntityApi, mapper: CardFeedMapper, layoutSpec: LayoutSpec, formatter: Formatter2): EntityModel =
        EntityModel(api, mapper, formatter)
}
