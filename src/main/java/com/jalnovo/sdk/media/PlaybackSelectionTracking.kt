/*
 * JSON-mapped tracking identifiers for a playback session; either one may be null.
 */
package com.jalnovo.sdk.media

import androidx.annotation.Keep
import unnamed.JsonClass

@Keep
@JsonClass(
    generateAdapter = true
)
data class PlaybackSelectionTracking(
    val playbackSessionId: String?,
    val standardWebId: String?
)
