package unnamed

/**
 * Gives a feed its catalog: the feed's own binders chained over its parent catalog, so a lead
 * finds the feed's binder first and the parent's otherwise.
 */
internal class ComponentCatalogModule {

    fun provideComponentCatalog(
        parent: ComponentCatalog2,
        registry: ComponentCatalog2.ComponentBinderRegistry,
    ): ComponentCatalog2 = ComponentCatalog2.ChainedComponentCatalog(parent, registry)
}
