/*
 * Thumbnail manifest holding a list of thumbnail sets; the list has no default.
 */
package com.jalnovo.sdk

import androidx.annotation.Keep
import unnamed.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class ThumbnailManifest(
    val bifs: List<BifThumbnailSet>
)
