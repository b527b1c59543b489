/*
 * A single nullable icon string, converted by ContentTypeBadgeJsonAdapter.
 */
package com.evtetec.api.unison.raw.componentfeed

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class ContentTypeBadge(
    val icon: String?
)
