/*
 * Feed response holding components of any data type plus associated data, both defaulting to empty
 * when omitted.
 */
package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.Associated
import unnamed.JsonClass
import unnamed.Component
import unnamed.FeedResponse

@JsonClass(generateAdapter = true)
data class PlaceholderComponentFeedResponse(
    val components: List<Component<*>> = emptyList(),
    val associated: Associated = Associated()
) : FeedResponse
