/*
 * A nullable title and icon pair, converted by ContentStateBadgeJsonAdapter.
 */
package com.evtetec.api.unison.raw.componentfeed

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class ContentStateBadge(
    val title: String?,
    val icon: String?
)
