package unnamed

/** A lead paired with the layout [ComponentCatalog] found for it. */
data class ItemWrapper2(val layout: ComponentLayout, val lead: FeedLead)
