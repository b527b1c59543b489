/*
 * A tag record with six nullable fields: quantity is an Int and the rest are Strings.
 */
package com.evtetec.api.unison.raw.componentfeed

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class DetailTag(
    val format: String?,
    val quantity: Int?,
    val title: String?,
    val type: String?,
    val color: String?,
    val dateFormat: String?
)
