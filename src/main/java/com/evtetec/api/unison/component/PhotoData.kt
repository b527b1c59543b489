/*
 * Holds a photo record with an optional id, its content and a media ratio string.
 */
package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.Content
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class PhotoData(
    val id: String?,
    val content: Content,
    val mediaRatio: String
)
