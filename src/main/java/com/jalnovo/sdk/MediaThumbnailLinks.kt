package com.jalnovo.sdk

import androidx.annotation.Keep
import unnamed.JsonClass

/**
 * The thumbnail links of a playback document: the link to the BIF thumbnail manifest, if any.
 */
@Keep
@JsonClass(generateAdapter = true)
data class MediaThumbnailLinks(
    val bif: MediaThumbnailLink? = null
)

/**
 * One thumbnail link: where to fetch it, with which HTTP method and headers.
 */
@Keep
@JsonClass(generateAdapter = true)
data class MediaThumbnailLink(
    val href: String? = null,
    val method: String = "GET",
    val headers: Map<String, String>? = null
)
