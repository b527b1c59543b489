package com.jalnovo.sdk.pqoe

import com.jalnovo.sdk.pqoe.events.startup.InitializedEvent
import com.jalnovo.sdk.pqoe.models.InitializedEventArgs

/**
 * Copies the startup track, subtitle, stream and bitrate details into session state. A missing
 * audio channel count is stored as 0, so the field is never null.
 */
internal suspend fun PqoeSessionManager.handlePlaybackInitialized(args: InitializedEventArgs) {

    // Update Session State
    sessionState = sessionState.copy(
        playbackMode = args.playbackMode,
        audioChannels = args.audioTrackMetadata.audioChannels ?: 0,
        audioCodec = args.audioTrackMetadata.audioCodec.orEmpty(),
        audioLanguage = args.audioTrackMetadata.language,
        audioName = args.audioTrackMetadata.name,
        playlistAudioTrackType = args.audioTrackMetadata.playlistAudioTrackType,
        subtitleLanguage = args.subtitleMetadata.language,
        subtitleName = args.subtitleMetadata.name,
        playlistTimedTextTrackType = args.subtitleMetadata.playlistTimedTextTrackType,
        subtitlesShown = args.subtitleMetadata.areSubtitlesVisible,
        playheadPosition = args.playheadPosition,
        streamUrl = args.streamUrl,
        startupAverageBitrate = args.startupAverageBitrate,
        startupBitrate = args.startupBitrate
    )

    // Trigger Event
    val event = InitializedEvent(
        sessionState,
        timestampProvider.monotonicTimestamp(),
        platformMetricsProvider.networkType(),
        platformMetricsProvider.availableCpuPercentage(),
        platformMetricsProvider.availableMemoryMb(),
        args)

    // The event was built from sessionState after the copy above, so it carries the values just
    // set.
    sendPqoeEvent(event)

}
