/*
 * Copies the new presentation type, bitrates and audio and subtitle track details into the session
 * state, then takes a responsive heartbeat sample with fresh readings from the providers. Unlike
 * playback start, it sends no event of its own and leaves the heartbeat flag and job alone.
 */
package com.jalnovo.sdk.pqoe

import com.jalnovo.sdk.media.qoe.HeartbeatSampleType
import com.jalnovo.sdk.pqoe.models.PresentationTypeChangedEventArgs

internal suspend fun PqoeSessionManager.handlePresentationTypeChanged(presentationTypeChangedEventArgs: PresentationTypeChangedEventArgs) {
    // A missing audio channel count becomes 0 and a missing codec becomes an empty string;
    // language, name and track-type fields are copied as given.
    sessionState = sessionState.copy(
        audioBitrate = presentationTypeChangedEventArgs.audioBitrate,
        playlistAudioChannels = presentationTypeChangedEventArgs.audioTrackMetadata.audioChannels ?: 0,
        playlistAudioCodec = presentationTypeChangedEventArgs.audioTrackMetadata.audioCodec.orEmpty(),
        playlistAudioLanguage = presentationTypeChangedEventArgs.audioTrackMetadata.language,
        playlistAudioName = presentationTypeChangedEventArgs.audioTrackMetadata.name,
        playlistAudioTrackType = presentationTypeChangedEventArgs.audioTrackMetadata.playlistAudioTrackType,
        playlistSubtitleLanguage = presentationTypeChangedEventArgs.subtitleMetadata.language,
        playlistSubtitleName = presentationTypeChangedEventArgs.subtitleMetadata.name,
        playlistTimedTextTrackType = presentationTypeChangedEventArgs.subtitleMetadata.playlistTimedTextTrackType,
        presentationType = presentationTypeChangedEventArgs.presentationType,
        subtitleVisibility = presentationTypeChangedEventArgs.subtitleMetadata.areSubtitlesVisible,
        videoAverageBitrate = presentationTypeChangedEventArgs.videoAverageBitrate,
        videoBitrate = presentationTypeChangedEventArgs.videoBitrate,
    )

    // Runs after the copy, so the session state it can read already holds the new values; the
    // sample is tagged responsive, not periodic.
    handleHeartbeatEventsInternal(
        platformMetricsProvider.networkType(),
        timestampProvider.monotonicTimestamp(),
        playbackMetricsProvider.getPlaybackMetrics(),
        platformMetricsProvider.availableCpuPercentage(),
        platformMetricsProvider.availableMemoryMb(),
        HeartbeatSampleType.responsive,
    )
}
