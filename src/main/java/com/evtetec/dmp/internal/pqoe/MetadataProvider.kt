/*
 * Declares what PQoE event code can read from the player: ad state, the ad asset and metadata for
 * a group and index, caption preference, live status and latency, presentation type, bitrate cap,
 * buffered duration, playhead and segment positions, and ready-made metrics and context. Only the
 * session ID and the tracks data provider are plain properties; every other value comes from a
 * suspend call.
 */
package com.evtetec.dmp.internal.pqoe

import com.evtetec.dmp.TimedTextPreferencesInfo
import com.evtetec.dmp.sgai.amp.Asset
import com.jalnovo.sdk.pqoe.models.AdMetadata
import com.jalnovo.sdk.pqoe.models.CommonPlaybackContext
import com.jalnovo.sdk.pqoe.models.PlaybackMetrics
import com.jalnovo.sdk.pqoe.models.PresentationType

/**
 * Supplies values for PQoE events. Session values are plain properties; the rest are suspend
 * calls.
 */
interface MetadataProvider {
    val tracksDataProvider: TracksDataProvider
    suspend fun isPlayingAd(): Boolean
    suspend fun getInsertionAsset(adGroupIndex: Int, adIndexInAdGroup: Int): Asset?
    suspend fun getAdMetadata(adGroupIndex: Int, currentAdIndexInAdGroup: Int): AdMetadata
    suspend fun getTimedTextPreference(): TimedTextPreferencesInfo
    suspend fun getSegmentPosition(): Long?
    val playbackSessionId: String
    suspend fun isLivePlayback(): Boolean
    suspend fun getPresentationType(): PresentationType
    suspend fun getMaxAllowedVideoBitrate(): Long
    suspend fun getLiveLatencyAmount(): Long?
    suspend fun getTotalBufferedDuration(): Long?
    suspend fun getPlayheadPosition(): Long
    suspend fun getPlayheadPositionInPeriod(): Long
    suspend fun getPqoePlaybackMetrics(): PlaybackMetrics
    suspend fun getPqoeCommonPlaybackContext(): CommonPlaybackContext
}
