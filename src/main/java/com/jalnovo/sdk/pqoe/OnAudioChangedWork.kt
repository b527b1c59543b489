/*
 * Handles an audio track change in three steps: it compares the new track with the stored playlist
 * audio, stores the new track's details, and sends a heartbeat whose sample type depends on that
 * comparison.
 */
package com.jalnovo.sdk.pqoe

import com.jalnovo.sdk.pqoe.models.AudioChangedEventArgs
import com.jalnovo.sdk.media.qoe.HeartbeatSampleType

internal suspend fun PqoeSessionManager.onAudioChangedWork(args: AudioChangedEventArgs) {
    // A missing channel count never matches
    val manifestChannelsPartialMatch: Boolean =
        sessionState.playlistAudioChannels == args.audioTrackMetadata.audioChannels
    val manifestCodecPartialMatch: Boolean =
        sessionState.playlistAudioCodec == args.audioTrackMetadata.audioCodec
    // Both checks run before the state update, so they compare against the previous track.
    val manifestPartialMatch = manifestChannelsPartialMatch && manifestCodecPartialMatch

    // A missing channel count is stored as 0 and a missing codec as an empty string.
    sessionState = sessionState.copy(
        playlistAudioChannels = args.audioTrackMetadata.audioChannels ?: 0,
        playlistAudioCodec = args.audioTrackMetadata.audioCodec ?: "",
        playlistAudioLanguage = args.audioTrackMetadata.language,
        playlistAudioName = args.audioTrackMetadata.name,
        playlistAudioTrackType = args.audioTrackMetadata.playlistAudioTrackType
    )

    // A track with the same channels and codec as before gives a user sample, and any other track
    // gives a responsive one; for example, stereo aac to 6-channel aac is responsive.
    handleHeartbeatEventsInternal(
        platformMetricsProvider.networkType(),
        timestampProvider.monotonicTimestamp(),
        args.playbackMetrics,
        platformMetricsProvider.availableCpuPercentage(),
        platformMetricsProvider.availableMemoryMb(),
        if (manifestPartialMatch) HeartbeatSampleType.user else HeartbeatSampleType.responsive
    )
}
