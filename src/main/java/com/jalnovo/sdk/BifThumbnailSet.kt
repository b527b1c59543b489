package com.jalnovo.sdk

import androidx.annotation.Keep

/**
 * One set of BIF thumbnails of a manifest: its resolution, the size of each thumbnail and the
 * BIF files (presentations) that hold them.
 */
@Keep
data class BifThumbnailSet(
    val resolution: ThumbnailResolution = ThumbnailResolution.MED,
    val thumbnailWidth: Long = 0,
    val thumbnailHeight: Long = 0,
    val presentations: List<Presentation> = listOf()
)
