/*
 * Describes one audio item; only id is required.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Audio(
    val id: String,
    val title: String?,
    val playbackId: String?,
    val metadata: Metadata?,
    val thumbnail: Thumbnail?
)
