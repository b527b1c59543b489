package com.jalnovo.sdk.media

import androidx.annotation.Keep

/** The resolutions a playback selection may go up to; sent as {"max": ["1920x1080", ...]}. */
@Keep
data class VideoResolution(
    val max: List<PixelDimensions>? = null
)
