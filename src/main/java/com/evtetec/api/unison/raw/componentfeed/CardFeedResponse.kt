/*
 * One page of a card feed, with an optional lead card, the card list, metadata, paging info,
 * reflection and title; it is exposed as a FeedResponse.
 */
package com.evtetec.api.unison.raw.componentfeed

import com.evtetec.api.unison.raw.Metadata
import unnamed.JsonClass
import unnamed.FeedResponse

@JsonClass(generateAdapter = true)
public data class CardFeedResponse(
    val lead: Card?,
    val cards: List<Card>?,
    val metadata: Metadata?,
    val pageInfo: PageInfo?,
    val reflection: String?,
    val title: String?
) : FeedResponse
