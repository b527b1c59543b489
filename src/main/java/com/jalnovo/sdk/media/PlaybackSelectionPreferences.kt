/*
 * JSON-mapped playback preferences, where prefer3d falls back to false when omitted.
 */
package com.jalnovo.sdk.media

import androidx.annotation.Keep
import unnamed.JsonClass

@Keep
@JsonClass(
    generateAdapter = true
)
data class PlaybackSelectionPreferences(
    val preferDtsx: Boolean,
    val prefer3d: Boolean = false
)
