/*
 * Holds a typed video component: its type string, a VideoPlayback payload under the key data, and
 * tags, which default to an empty list.
 */
package com.evtetec.api.unison.raw.practical

import com.evtetec.api.unison.raw.VideoPlayback
import com.squareup.moshi.Json
import unnamed.JsonClass
import unnamed.ContentComponent

@JsonClass(generateAdapter = true)
data class VideoEmbeddedData internal constructor(
    override val type: String,

    @Json(name = "data")
    override val data: VideoPlayback,

    val tags: List<String> = emptyList()
) : ContentComponent<Any>
