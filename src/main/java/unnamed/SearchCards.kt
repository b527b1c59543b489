@file:JvmName("SearchCards")

package unnamed

/**
 * A search card as a lead of the results list, in the card mapper's layout for cards that name none;
 * its content is looked up by the model class of its type (as ComponentMapper.contentClass gives it) and its id.
 */
fun toComponentData(model: SearchCardModel): FeedLead {
    val contentClass = if (model.type == ContentType2.SEARCH_SUGGESTION.type) SearchSuggestion::class.java else SearchResultModel::class.java
    return FeedLead.CardLead(model, CardMappingKt.toLayoutType(null), ComponentContent.CacheKeyPair(contentClass, model.id))
}
