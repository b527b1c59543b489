package com.jalnovo.sdk.media

import androidx.annotation.Keep

/** The resolutions a playback selection may go up to; sent as {"max": ["1920x1080", ...]}. */
@Keep
@com.squareup.moshi.JsonClass(generateAdapter = true)
data class VideoResolution(
    val max: List<PixelDimensions>? = null
) {
    companion object {
        /** The dimensions named as in the configuration ("1280x720"); unknown names are dropped. */
        fun fromStrings(resolutions: List<String>): VideoResolution =
            VideoResolution(resolutions.mapNotNull { name -> PixelDimensions.entries.firstOrNull { it.name == "res$name" } })
    }
}
