package com.jalnovo.sdk.pqoe

import com.jalnovo.sdk.pqoe.models.PlaybackMetrics

/**
 * The player's current playback figures (playhead, bitrates, tracks, context) that the
 * playback-quality events take; the player's side of the session implements it.
 */
interface IPlaybackMetricsProvider {
    fun getPlaybackMetrics(): PlaybackMetrics
}
