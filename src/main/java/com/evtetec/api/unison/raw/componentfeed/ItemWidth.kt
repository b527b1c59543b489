/*
 * A width given as an optional numeric value and an optional unit string.
 */
package com.evtetec.api.unison.raw.componentfeed

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ItemWidth(
    val value: Float?,
    val unit: String?
)
