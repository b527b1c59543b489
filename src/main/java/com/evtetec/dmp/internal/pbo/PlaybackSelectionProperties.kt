package com.evtetec.dmp.internal.pbo

import androidx.annotation.Keep
import com.jalnovo.sdk.media.PlaybackSelectionPreferences
import com.jalnovo.sdk.media.PlaybackSelectionTracking
import unnamed.JsonClass

/**
 * The `playback` part of the player's playback selection request (the payload's builder fills
 * it, its log attributes read it): the SDK's selection properties over the player's own
 * attributes and ad tracking.
 */
@Keep
@JsonClass(generateAdapter = true)
internal data class PlaybackSelectionProperties(
    val attributes: PlaybackSelectionAttributes,
    val tracking: PlaybackSelectionTracking,
    val adTracking: PlaybackSelectionAdTracking?,
    val preferences: PlaybackSelectionPreferences?,
)
