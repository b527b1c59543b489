/*
 * A FeedResponse carrying a list of cards, empty unless cards are supplied.
 */
package com.evtetec.api.unison.raw.componentfeed

import unnamed.FeedResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlaceholderCardFeedResponse(
    val cards: List<Card> = emptyList()
) : FeedResponse
