/*
 * Marks the start of playback: it enables heartbeats, writes the start figures into the session
 * state, sends a StartedEvent built from that updated state, and then takes an immediate periodic
 * heartbeat sample.
 */
package com.jalnovo.sdk.pqoe

import com.jalnovo.sdk.pqoe.events.playback.StartedEvent
import com.jalnovo.sdk.media.qoe.HeartbeatSampleType
import com.jalnovo.sdk.pqoe.models.PlaybackStartedEventArgs

internal suspend fun PqoeSessionManager.handlePlaybackStarted(playbackStartedEventArgs: PlaybackStartedEventArgs) {
    isHeartbeatAllowed.set(true)
    heartbeatEventJob.start()

    // totalVst is the time since videoStartTimestamp minus the artificial delay, so now 5000,
    // start 1000 and delay 500 give 3500; artificialDelay is true only when the delay is above
    // zero.
    sessionState = sessionState.copy(
        artificialDelay = playbackStartedEventArgs.artificialDelayDuration > 0L,
        artificialDelayDuration = playbackStartedEventArgs.artificialDelayDuration,
        audioBitrate = playbackStartedEventArgs.audioBitrate,
        isVideoPipeline = true,
        maxAllowedVideoBitrate = playbackStartedEventArgs.maxAllowedVideoBitrate,
        presentationType = playbackStartedEventArgs.presentationType,
        totalVst = timestampProvider.now() - sessionState.videoStartTimestamp - playbackStartedEventArgs.artificialDelayDuration,
        videoAverageBitrate = playbackStartedEventArgs.videoAverageBitrate,
        videoBitrate = playbackStartedEventArgs.videoBitrate,
    )
    // The event is sent after the copy, so it carries the new bitrates and totalVst.
    sendPqoeEvent(
        StartedEvent(
            sessionState = sessionState,
            networkType = platformMetricsProvider.networkType(),
            monotonicTimestamp = timestampProvider.monotonicTimestamp(),
            args = playbackStartedEventArgs,
        ),
    )
    // Cleared to 0L before the sample below, so that sample sees no earlier playing-heartbeat
    // time.
    lastPlayingHeartbeatTimestamp = 0L

    handleHeartbeatEventsInternal(
        platformMetricsProvider.networkType(),
        timestampProvider.monotonicTimestamp(),
        playbackStartedEventArgs.playbackMetrics,
        platformMetricsProvider.availableCpuPercentage(),
        platformMetricsProvider.availableMemoryMb(),
        HeartbeatSampleType.periodic,
    )
}
