package com.evtetec.api.unison.raw.componentfeed

import unnamed.FeedResponse
import unnamed.xfd

/**
 * cards defaults to an empty list, so a placeholder built without arguments has no cards.
 */
@xfd(generateAdapter = true)
data class PlaceholderCardFeedResponse(
    val cards: List<Card> = emptyList()
) : FeedResponse
