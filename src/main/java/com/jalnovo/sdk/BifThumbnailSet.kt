package com.jalnovo.sdk

import androidx.annotation.Keep
import unnamed.JsonClass

/**
 * One set of BIF thumbnails of a manifest: its resolution, the size of each thumbnail and the
 * BIF files (presentations) that hold them.
 */
@Keep
@JsonClass(generateAdapter = true)
data class BifThumbnailSet(
    val resolution: ThumbnailResolution = ThumbnailResolution.MED,
    val thumbnailWidth: Long = 0,
    val thumbnailHeight: Long = 0,
    val presentations: List<Presentation> = listOf()
)
