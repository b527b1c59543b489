/*
 * Copies the subtitle language, name, timed-text track type and visibility from the args into the
 * shared sessionState, then records a user-type heartbeat sample.
 */
package com.jalnovo.sdk.pqoe

import com.jalnovo.sdk.media.qoe.HeartbeatSampleType
import com.jalnovo.sdk.pqoe.models.SubtitleChangedEventArgs

internal suspend fun PqoeSessionManager.onSubtitleChanged(args: SubtitleChangedEventArgs) {
    sessionState = sessionState.copy(
        playlistSubtitleLanguage = args.subtitleMetadata.language,
        playlistSubtitleName = args.subtitleMetadata.name,
        playlistTimedTextTrackType = args.subtitleMetadata.playlistTimedTextTrackType,
        subtitleVisibility = args.subtitleMetadata.areSubtitlesVisible
    )
    // This runs only after the state copy, so any read of sessionState inside
    // handleHeartbeatEventsInternal sees the new subtitle settings. The playback metrics here are
    // read from the provider at this moment, not taken from the args.
    handleHeartbeatEventsInternal(
        platformMetricsProvider.networkType(),
        timestampProvider.monotonicTimestamp(),
        playbackMetricsProvider.getPlaybackMetrics(),
        platformMetricsProvider.availableCpuPercentage(),
        platformMetricsProvider.availableMemoryMb(),
        HeartbeatSampleType.user
    )
}
