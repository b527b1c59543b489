/*
 * Records playback startup details in the manager's session state and reports them as an
 * initialized event. The state copy is made first, so the event, built next with a monotonic
 * timestamp and network, CPU and memory readings, carries the new values.
 */
package com.jalnovo.sdk.pqoe

import com.jalnovo.sdk.pqoe.events.startup.InitializedEvent
import com.jalnovo.sdk.pqoe.models.InitializedEventArgs

/**
 * A missing audio channel count is stored as 0 and a missing audio codec as an empty string; the
 * other track and subtitle fields are copied as given.
 */
internal suspend fun PqoeSessionManager.handlePlaybackInitialized(args: InitializedEventArgs) {

    // Update Session State
    sessionState = sessionState.copy(
        playbackMode = args.playbackMode,
        playlistAudioChannels = args.audioTrackMetadata.audioChannels ?: 0,
        playlistAudioCodec = args.audioTrackMetadata.audioCodec.orEmpty(),
        playlistAudioLanguage = args.audioTrackMetadata.language,
        playlistAudioName = args.audioTrackMetadata.name,
        playlistAudioTrackType = args.audioTrackMetadata.playlistAudioTrackType,
        playlistSubtitleLanguage = args.subtitleMetadata.language,
        playlistSubtitleName = args.subtitleMetadata.name,
        playlistTimedTextTrackType = args.subtitleMetadata.playlistTimedTextTrackType,
        subtitleVisibility = args.subtitleMetadata.areSubtitlesVisible,
        startupPosition = args.playheadPosition,
        streamUrl = args.streamUrl,
        videoAverageBitrate = args.startupAverageBitrate,
        videoBitrate = args.startupBitrate
    )

    // Trigger Event
    val event = InitializedEvent(
        sessionState,
        timestampProvider.monotonicTimestamp(),
        platformMetricsProvider.networkType(),
        platformMetricsProvider.availableCpuPercentage(),
        platformMetricsProvider.availableMemoryMb(),
        args)

    sendPqoeEvent(event)

}
