/*
 * Pairs rights tracking with ad tracking; both fields are required and serialized through
 * PlaybackRightsCheckJsonAdapter.
 */
package com.jalnovo.sdk.media

import androidx.annotation.Keep
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class PlaybackRightsCheck(
    val tracking: PlaybackRightsTracking,
    val adTracking: PlaybackSelectionAdTracking
)
