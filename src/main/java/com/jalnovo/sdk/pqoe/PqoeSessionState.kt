package com.jalnovo.sdk.pqoe

import com.jalnovo.sdk.pqoe.models.AdInsertionType
import com.jalnovo.sdk.pqoe.models.AudioTrackType
import com.jalnovo.sdk.pqoe.models.PlaybackIntent
import com.jalnovo.sdk.pqoe.models.PlaybackMode
import com.jalnovo.sdk.pqoe.models.PqoeContext
import com.jalnovo.sdk.pqoe.models.PresentationType
import com.jalnovo.sdk.pqoe.models.ScreenOrientation
import com.jalnovo.sdk.pqoe.models.TimedTextTrackType

/**
 * What a playback-quality session knows at one moment: its fixed context and the values the
 * playback has reported so far. The events are built from it; each change is a copy. A session
 * starts from its context, the screen's orientation and the player's first metrics; the rest
 * starts empty (zero, false, none or null) until the manager's handlers set it.
 */
data class PqoeSessionState(
    val context: PqoeContext,
    val adInsertionType: AdInsertionType = AdInsertionType.none,
    val adInsertionTypeOverride: AdInsertionType? = null,
    val adSessionId: String? = null,
    val artificialDelay: Boolean = false,
    val artificialDelayDuration: Long = 0,
    val audioBitrate: Long = 0,
    val cdnFailedTrail: List<String> = emptyList(),
    val cdnFallbackCount: Int = 0,
    val cdnName: String = "",
    val cdnRequestedTrail: List<String> = emptyList(),
    val cdnSwitchTriggered: Boolean = false,
    val cdnVendor: String? = null,
    val cdnWithOrigin: String? = null,
    val clientGroupIds: String? = null,
    val hasPlaybackEnded: Boolean = false,
    val hasPlaybackInitialized: Boolean = false,
    val hasPlaybackStarted: Boolean = false,
    val hasSlugs: Boolean = false,
    val isPaused: Boolean = false,
    val isRebuffering: Boolean = false,
    val isVideoPipeline: Boolean = false,
    val lastAdPodRequestedTimestamp: Int? = null,
    val loopCount: Int? = null,
    val maxAllowedVideoBitrate: Long = 0,
    val maxAttainedBitrate: Long = 0,
    val mediaBytesDownloaded: Long = 0,
    val mediaDownloadTotalTime: Long = 0,
    val mediaFetchSucceeded: Boolean = false,
    val oasisAssetId: Map<String, Any?>? = null,
    val playbackIntent: PlaybackIntent? = null,
    val playbackMode: PlaybackMode? = null,
    val playingDuration: Long = 0,
    val playlistAudioChannels: Int = 0,
    val playlistAudioCodec: String = "",
    val playlistAudioLanguage: String = "",
    val playlistAudioName: String = "",
    val playlistAudioTrackType: AudioTrackType = AudioTrackType.unknown,
    val playlistSubtitleLanguage: String? = null,
    val playlistSubtitleName: String? = null,
    val playlistTimedTextTrackType: TimedTextTrackType? = null,
    val presentationType: PresentationType = PresentationType.unknown,
    val programBoundaryInfoBlock: String? = null,
    val qoe: Map<String, Any>? = null,
    val requestedTimeSinceStart: Long = 0,
    val screenOrientation: ScreenOrientation,
    val serverGroupIds: String? = null,
    val startupPosition: Long = 0,
    val streamUrl: String = "",
    val subscriptionType: String? = null,
    val subtitleVisibility: Boolean = false,
    val totalVst: Long = 0,
    val videoAverageBitrate: Long = 0,
    val videoBitrate: Long = 0,
    val videoStartTimestamp: Long = 0
)
