/*
 * Describes a video item whose id and content reference are required and whose other properties
 * are nullable; mediaAspectRatio is read from and written to the JSON key "mediaRatio".
 */
package com.evtetec.abcnews.cfa.model

import com.evtetec.api.unison.raw.Actions
import com.evtetec.api.unison.raw.Container
import com.evtetec.api.unison.raw.Thumbnail
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Video(
    val id: String,
    val content: ContentReference,
    @Json(name = "mediaRatio") val mediaAspectRatio: String?,
    val container: Container?,
    val actions: Actions?,
    val overrideTitle: String?,
    val playlist: List<ContentReference>?,
    val primaryText: String?,
    val thumbnail: Thumbnail?
)
