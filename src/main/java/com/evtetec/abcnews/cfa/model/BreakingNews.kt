/*
 * Holds one breaking-news item; primaryText, attributes and detailTags have defaults. The nested
 * Attributes type carries an optional icon of the api raw Badge type, not the model-package Badge.
 */
package com.evtetec.abcnews.cfa.model

import com.evtetec.api.unison.raw.Actions
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BreakingNews(
    val id: String,
    val primaryText: String = "",
    val attributes: Attributes = Attributes(null),
    val detailTags: List<com.evtetec.api.unison.raw.componentfeed.DetailTag> = emptyList(),
    val actions: Actions?,
    val interestTag: InterestTagComponentData?
) {
    @JsonClass(generateAdapter = true)
    data class Attributes(
        val icon: com.evtetec.api.unison.raw.Badge?
    )
}
