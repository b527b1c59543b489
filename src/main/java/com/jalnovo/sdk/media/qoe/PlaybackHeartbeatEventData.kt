package com.jalnovo.sdk.media.qoe

import androidx.annotation.Keep
import com.jalnovo.sdk.media.NetworkType
import com.jalnovo.sdk.media.PlaybackIntent
import com.jalnovo.sdk.pqoe.models.ScreenOrientation
import com.jalnovo.sdk.pqoe.models.TimedTextTrackType
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdPodData
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdPodPlacement
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdSlotData
import unnamed.JsonClass

/**
 * A playback heartbeat (a periodic or state-change sample of the session): the parameters in the order its
 * generated adapter builds it. The data, QoS and QoE maps have no JSON key: they are the event's extra entries.
 */
@Keep
@JsonClass(generateAdapter = true)
data class PlaybackHeartbeatEventData(
    val productType: ProductType,
    val playbackDuration: Long,
    val playbackState: PlaybackState,
    val totalVst: Long,
    val videoStartTimestamp: Long,
    val bufferSegmentDuration: Long,
    val mediaBytesDownloaded: Long,
    val mediaDownloadTotalTime: Long,
    val mediaDownloadTotalCount: Int,
    val playbackSessionId: String,
    val playheadPosition: Long,
    val videoBitrate: Long,
    val videoAverageBitrate: Long,
    val audioBitrate: Long,
    val maxAllowedVideoBitrate: Long,
    val segmentPosition: Long?,
    val cdnName: String,
    val periodType: PeriodType,
    val presentationType: PresentationType,
    val networkType: NetworkType,
    val liveLatencyAmount: Long?,
    val currentThroughput: Long?,
    val cpuPercentage: Int?,
    val freeMemory: Int?,
    val seekableRangeEndProgramDateTime: Long?,
    val isLiveEdge: Boolean?,
    val artificialDelay: Boolean?,
    val artificialDelayDuration: Int?,
    val contentKeys: Map<String, String>,
    val clientGroupIds: String?,
    val serverGroupIds: String?,
    val sampleType: HeartbeatSampleType,
    val playlistAudioChannels: Int?,
    val playlistAudioCodec: String?,
    val playlistAudioLanguage: String?,
    val playlistAudioName: String?,
    val playlistSubtitleLanguage: String?,
    val playlistSubtitleName: String?,
    val subtitleVisibility: Boolean,
    val monotonicTimestamp: Int?,
    val adInsertionType: AdInsertionType,
    val hasSlugs: Boolean,
    val subscriptionType: String?,
    val adSessionId: String?,
    val adPodPlacement: AdPodPlacement?,
    val adPodData: AdPodData?,
    val adSlotData: AdSlotData?,
    val adPlayheadPosition: Int?,
    val videoPlayerName: String,
    val videoPlayerVersion: String,
    val localMedia: Boolean,
    val interactionId: String?,
    val playlistAudioTrackType: AudioTrackType?,
    val playlistTimedTextTrackType: TimedTextTrackType?,
    val mediaFetchSucceeded: Boolean,
    val playbackMode: PlaybackMode?,
    val screenOrientation: ScreenOrientation?,
    val maxAttainedBitrate: Int,
    val loopCount: Int?,
    val programBoundaryInfoBlock: String?,
    val preloaded: Boolean,
    override val playbackIntent: PlaybackIntent,
    val playbackLocation: String? = null,
    @Transient override val data: Map<String, Any> = emptyMap(),
    @Transient override val qos: Map<String, Any>? = null,
    @Transient override val qoe: Map<String, Any>? = null,
) : QoEEventData
