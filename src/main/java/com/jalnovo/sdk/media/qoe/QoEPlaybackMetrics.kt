package com.jalnovo.sdk.media.qoe

import com.jalvivik.androidmediaplugin.qoe.ads.data.AdMetadata

/**
 * This is a data class holding metrics describing the current playback event.
 * @param playhead The current playhead of the player.
 * @param adMetadata The current ad metadata if playback is currently playing ad.
 * @param segmentPosition The current segment position.
 * @param liveLatencyAmount The amount of time that the player lags behind the broadcaster.
 */
data class QoEPlaybackMetrics constructor(
        val playhead: Long,
        val adMetadata: AdMetadata?,
        private val segmentPosition: Long?,
        private val liveLatencyAmount: Long?)
