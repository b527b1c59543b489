/*
 * Holds one feed response: a required reflection string plus components, paging, sifting and
 * associated data, which fall back to an empty list, null, null and Associated() respectively.
 */
package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.Associated
import com.evtetec.api.unison.raw.componentfeed.PageInfo
import unnamed.JsonClass
import unnamed.Component
import unnamed.FeedResponse

@JsonClass(generateAdapter = true)
data class ComponentFeedResponse(
    val reflection: String,
    val components: List<Component<*>> = emptyList(),
    val pageInfo: PageInfo? = null,
    val contentSiftingInfo: ContentSiftingInfo? = null,
    val associated: Associated = Associated()
) : FeedResponse
