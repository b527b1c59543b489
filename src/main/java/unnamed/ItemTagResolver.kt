package unnamed

/** A card's content type as the entity page reports a tap on it. */
object ItemTagResolver {
    /** The type of a content card; null for other models (groups, placeholders, elements). */
    @JvmStatic
    fun resolveCardType(card: AdaptiveCardModel): ContentType2? = when (card) {
        is AdaptiveCardModel.GroupItem.Condensed -> card.type
        is AdaptiveCardModel.GroupItem.Enhanced -> card.type
        is AdaptiveCardModel.GroupItem.RegularCard -> card.type
        else -> null
    }
}
