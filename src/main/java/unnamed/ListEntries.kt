package unnamed

/**
 * The legacy card list's entries for catalog components ([ComponentCatalog.buildComponent]): a
 * component is bound by the list's item for its layout; one whose layout the list has no item for
 * goes to the resolver, whose entry (or none) stands for it. The default resolver binds a component
 * through its own layout's card presenter ([RendererAction.Wrapped]), as the lists are made with no
 * items; a component of a catalog slot without a layout (id 0) is left out.
 */
object ListEntries {

    @JvmStatic
    fun listEntryOf(component: ItemWrapper2, list: ViewHolderFactory, resolver: (ItemWrapper2) -> KeyedSource?): KeyedSource? {
        val item = list.getItemType(component.layout.layoutRes)
        return if (item != null) KeyedSource(component.lead, item) else resolver(component)
    }

    /**
     * The entries of [leads] in their order: a lead the catalog builds no component for, and a
     * component the list has no item for (and [resolver] no entry for), are left out.
     */
    @JvmStatic
    @JvmOverloads
    fun buildItems(
        leads: List<*>,
        list: ViewHolderFactory,
        catalog: ComponentCatalog,
        resolver: (ItemWrapper2) -> KeyedSource? = { if (it.layout.layoutRes != 0) RendererAction.Wrapped(it) else null },
    ): List<KeyedSource> =
        leads.mapNotNull { lead -> runCatching { catalog.buildComponent(lead as FeedLead) }.getOrNull() }
            .mapNotNull { component -> listEntryOf(component, list, resolver) }
}
