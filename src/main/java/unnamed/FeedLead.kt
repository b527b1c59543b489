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
