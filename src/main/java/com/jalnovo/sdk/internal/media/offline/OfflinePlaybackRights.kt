/*
 * Holds the two tracking values sent as playbackRights, read and written by
 * OfflinePlaybackRightsJsonAdapter.
 */
package com.jalnovo.sdk.internal.media.offline

import androidx.annotation.Keep

import com.jalnovo.sdk.media.PlaybackSelectionAdTracking
import com.jalnovo.sdk.media.PlaybackSelectionTracking

import unnamed.JsonClass

@JsonClass(
    generateAdapter = true
)
@Keep
data class OfflinePlaybackRights(
    val tracking: PlaybackSelectionTracking,
    val adTracking: PlaybackSelectionAdTracking
)
