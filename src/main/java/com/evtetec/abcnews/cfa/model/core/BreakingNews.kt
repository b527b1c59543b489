/*
 * Holds one breaking-news item read from JSON. Only id and actions have no default: text,
 * attributes and tag list fall back to empty values, and actions and interestTag may be null.
 */
package com.evtetec.abcnews.cfa.model.core

import com.evtetec.api.unison.raw.Actions
import com.evtetec.api.unison.raw.Badge
import com.evtetec.api.unison.raw.componentfeed.DetailTag
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class BreakingNews(
    val id: String,
    val primaryText: String = "",
    val attributes: Attributes = Attributes(null),
    val detailTags: List<DetailTag> = emptyList(),
    val actions: Actions?,
    val interestTag: InterestTagComponentData?
) {
    @JsonClass(generateAdapter = true)
    data class Attributes(val icon: Badge?)
}
