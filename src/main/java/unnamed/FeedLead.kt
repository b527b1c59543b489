package unnamed

/**
 * Sealed, so a when over FeedLead covers only Card and Standard; each narrows detail to its own
 * AdaptiveCardModel subtype.
 */
sealed class FeedLead {
    abstract val detail: AdaptiveCardModel
    abstract val personalization: Map<String, Any?>
    abstract val associatedData: Map<String, Any?>

    fun detail(): AdaptiveCardModel = detail

    /** The detail as the [T] its binder draws (a lead of another detail fails with ClassCastException). */
    inline fun <reified T> detailObject(): T = detail as T

    /**
     * The leads this lead lays out, in order, or null for a leaf: a group's cards (in the group's
     * format), a container's, flow's or carousel's children, a stack card's header, body, accessory and footer.
     */
    fun childLeads(): List<FeedLead>? = when (val d = detail) {
        is AdaptiveCardModel.GroupItem.Group -> d.cards.map { CardLead(it, (this as CardLead).format, ComponentContent.ImageSourceNone) }
        is AdaptiveCardModel.Element2.ClusterContainer -> d.children
        is AdaptiveCardModel.Element2.StackedContainer -> d.children
        is AdaptiveCardModel.Element2.ItemDescriptor -> d.children
        is AdaptiveCardModel.Element2.FlowComponent2 -> d.children
        is StackCardComponent2 -> listOfNotNull(d.header, d.body, d.accessory, d.footer)
        else -> null
    }

    /**
     * Card also carries a format and content through ContentHolder; both maps default to empty.
     */
    data class CardLead(
        override val detail: AdaptiveCardModel.GroupItem,
        val format: ModuleType,
        override val content: ComponentContent,
        override val personalization: Map<String, Any?> = emptyMap(),
        override val associatedData: Map<String, Any?> = emptyMap(),
    ) : FeedLead(), ContentHolder

    data class StandardLead(
        override val detail: AdaptiveCardModel.Element2,
        override val personalization: Map<String, Any?> = emptyMap(),
        override val associatedData: Map<String, Any?> = emptyMap(),
    ) : FeedLead()
}
