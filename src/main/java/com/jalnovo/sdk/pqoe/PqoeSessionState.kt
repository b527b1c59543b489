package com.jalnovo.sdk.pqoe

import com.jalnovo.sdk.pqoe.models.AdInsertionType
import com.jalnovo.sdk.pqoe.models.AudioTrackType
import com.jalnovo.sdk.pqoe.models.PlaybackMode
import com.jalnovo.sdk.pqoe.models.PqoeContext
import com.jalnovo.sdk.pqoe.models.PresentationType
import com.jalnovo.sdk.pqoe.models.ScreenOrientation
import com.jalnovo.sdk.pqoe.models.TimedTextTrackType

/**
 * What a playback-quality session knows at one moment: its fixed context and the values the
 * playback has reported so far. The events are built from it; each change is a copy.
 */
data class PqoeSessionState(
    val context: PqoeContext,
    val adInsertionType: AdInsertionType,
    val adSessionId: String?,
    val artificialDelay: Boolean,
    val artificialDelayDuration: Long,
    val audioBitrate: Long,
    val cdnName: String,
    val cdnVendor: String?,
    val cdnWithOrigin: String?,
    val clientGroupIds: String?,
    val hasSlugs: Boolean,
    val heartbeatPlaybackDuration: Long,
    val isPaused: Boolean,
    val loopCount: Int?,
    val maxAllowedVideoBitrate: Long,
    val maxAttainedBitrate: Long,
    val mediaFetchSucceeded: Boolean,
    val playbackMode: PlaybackMode?,
    val playlistAudioChannels: Int,
    val playlistAudioCodec: String,
    val playlistAudioLanguage: String,
    val playlistAudioName: String,
    val playlistAudioTrackType: AudioTrackType,
    val playlistSubtitleLanguage: String?,
    val playlistSubtitleName: String?,
    val playlistTimedTextTrackType: TimedTextTrackType?,
    val presentationType: PresentationType,
    val programBoundaryInfoBlock: String?,
    val qoe: Map<String, Any>?,
    val screenOrientation: ScreenOrientation,
    val serverGroupIds: String?,
    val startupPosition: Long,
    val streamUrl: String,
    val subscriptionType: String?,
    val subtitleVisibility: Boolean,
    val totalVst: Long,
    val videoAverageBitrate: Long,
    val videoBitrate: Long,
    val videoStartTimestamp: Long
)
