package com.jalnovo.sdk.media.qoe

import androidx.annotation.Keep
import com.jalnovo.sdk.internal.configuration.PlaylistType
import com.jalnovo.sdk.internal.media.PlaybackAttributes
import com.jalnovo.sdk.internal.media.PlaybackVariant
import com.jalnovo.sdk.media.MediaFetchError
import com.jalnovo.sdk.media.NetworkType
import com.jalnovo.sdk.media.PlaybackIntent
import com.jalnovo.sdk.media.ServerRequest
import com.jalnovo.sdk.pqoe.models.MediaSegmentType
import com.jalnovo.sdk.pqoe.models.QoePlaybackError
import com.jalnovo.sdk.pqoe.models.StartupActivity
import com.jalnovo.sdk.pqoe.models.TimedTextTrackType
import unnamed.JsonClass

/**
 * The playback-startup event's data (requested, fetched, initialized, ready, ...): the parameters
 * in the order its generated adapter builds it. The transient ones have no JSON key: the playlist
 * type and the startup context are written by QoEPlaybackStartupEventDataAdapterFactory, the
 * data, QoS and QoE maps are the event's extra entries.
 */
@Keep
@JsonClass(generateAdapter = true)
data class PlaybackStartupEventData(
    val startupActivity: StartupActivity,
    val productType: ProductType,
    val playbackSessionId: String,
    val playheadPosition: Long? = null,
    val networkType: NetworkType,
    val mediaPreBuffer: Boolean? = null,
    val bufferSegmentDuration: Long? = null,
    val videoPlayerName: String? = null,
    val videoPlayerVersion: String? = null,
    val playbackUrl: String? = null,
    val playbackScenario: String? = null,
    @Transient val playlistLiveType: PlaylistType? = null,
    val localMedia: Boolean? = null,
    val serverRequest: ServerRequest? = null,
    val cpuPercentage: Int? = null,
    val freeMemory: Int? = null,
    val playlistAudioChannels: Int? = null,
    val playlistAudioCodec: String? = null,
    val playlistAudioLanguage: String? = null,
    val playlistAudioName: String? = null,
    val playlistAudioTrackType: AudioTrackType? = null,
    val playlistSubtitleLanguage: String? = null,
    val playlistSubtitleName: String? = null,
    val playlistTimedTextTrackType: TimedTextTrackType? = null,
    val subtitleVisibility: Boolean? = null,
    val playlistVideoCodec: String? = null,
    val playlistVideoRange: String? = null,
    val streamUrl: String? = null,
    val attributes: PlaybackAttributes? = null,
    val streamVariants: List<PlaybackVariant>? = null,
    val mediaFetchError: MediaFetchError? = null,
    val drmKeyId: String? = null,
    val videoBitrate: Long? = null,
    val videoAverageBitrate: Long? = null,
    val playlistChannels: String? = null,
    val playlistName: String? = null,
    val playlistLanguage: String? = null,
    val mediaSegmentType: MediaSegmentType? = null,
    val playlistResolution: String? = null,
    val playlistFrameRate: Double? = null,
    val contentKeys: Map<String, String>,
    @Transient val startupContext: Map<String, Any>? = null,
    val playbackError: QoePlaybackError? = null,
    val playbackErrorDetail: String? = null,
    val cdnRequestedTrail: List<String>? = null,
    val cdnFailedTrail: List<String>? = null,
    val cdnFallbackCount: Int? = null,
    val isCdnFallback: Boolean? = null,
    val clientGroupIds: String? = null,
    val serverGroupIds: String? = null,
    val monotonicTimestamp: Int? = null,
    val adInsertionType: AdInsertionType? = null,
    val hasSlugs: Boolean? = null,
    val subscriptionType: String? = null,
    val totalPodCount: Int? = null,
    val adSessionId: String? = null,
    val totalSlotCount: Int? = null,
    val totalAdLength: Int? = null,
    val createAdSessionResponseCode: Int? = null,
    val getPodsResponseCode: Int? = null,
    val requestedStartTime: Long? = null,
    val playlistFetchedStartTime: Long? = null,
    val playlistFetchedDuration: Int? = null,
    val fetchCertificateStartTime: Long? = null,
    val fetchCertificateDuration: Int? = null,
    val fetchLicenseStartTime: Long? = null,
    val fetchLicenseDuration: Int? = null,
    val multivariantFetchedStartTime: Long? = null,
    val multivariantFetchedDuration: Int? = null,
    val variantFetchedStartTime: Long? = null,
    val variantFetchedDuration: Int? = null,
    val initializePlayerStartTime: Long? = null,
    val initializePlayerDuration: Int? = null,
    val readyPlayerStartTime: Long? = null,
    val readyPlayerDuration: Int? = null,
    val applicationProtocol: ApplicationProtocol? = null,
    val interactionId: String? = null,
    val mediaFetchSucceeded: Boolean? = null,
    val programBoundaryInfoBlock: String? = null,
    val preloaded: Boolean,
    val playbackIntent: PlaybackIntent,
    val playbackLocation: String? = null,
    @Transient val data: Map<String, Any> = emptyMap(),
    @Transient val qos: Map<String, Any>? = null,
    @Transient val qoe: Map<String, Any>? = null,
)
