package unnamed

/**
 * The legacy card list's entries for catalog components ([ComponentCatalog.buildComponent]): a
 * component is bound by the list's item for its layout; one whose layout the list has no item for
 * goes to the resolver, whose entry (or none) stands for it.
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
        resolver: (ItemWrapper2) -> KeyedSource? = { null },
    ): List<KeyedSource> =
        leads.mapNotNull { lead -> runCatching { catalog.buildComponent(lead as FeedLead) }.getOrNull() }
            .mapNotNull { component -> listEntryOf(component, list, resolver) }
}
