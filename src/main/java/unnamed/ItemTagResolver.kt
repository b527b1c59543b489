package unnamed

/** A card's content type as the entity page and the search screen report a tap on it. */
object ItemTagResolver {
    /** The type of a content card or a search card; null for other models (groups, placeholders, elements). */
    @JvmStatic
    fun resolveCardType(card: AdaptiveCardModel): ContentType2? = when (card) {
        is AdaptiveCardModel.GroupItem.Condensed -> card.type
        is AdaptiveCardModel.GroupItem.Enhanced -> card.type
        is AdaptiveCardModel.GroupItem.RegularCard -> card.type
        is SearchCardModel -> ContentTypeParser.parse(card.type)
        else -> null
    }
}
