/*
 * Records a bitrate change: the session state is updated first, then a responsive heartbeat sample
 * is taken and a BitrateChangedEvent is sent, so both see the new bitrate. Network type and
 * timestamp are read again for the event.
 */
package com.jalnovo.sdk.pqoe

import com.jalnovo.sdk.pqoe.events.playback.BitrateChangedEvent
import com.jalnovo.sdk.pqoe.models.BitrateChangedEventArgs
import com.jalnovo.sdk.media.qoe.HeartbeatSampleType
import com.jalnovo.sdk.pqoe.models.PresentationType

internal suspend fun PqoeSessionManager.dispatchBitrateChanged(args: BitrateChangedEventArgs) {
    sessionState = sessionState.copy(
        maxAttainedBitrate = if (sessionState.presentationType == PresentationType.main && (args.videoBitrate > sessionState.maxAttainedBitrate)) {
            args.videoBitrate
        } else {
            sessionState.maxAttainedBitrate
        },
        videoAverageBitrate = args.videoAverageBitrate,
        videoBitrate = args.videoBitrate
    )

    handleHeartbeatEventsInternal(
        platformMetricsProvider.networkType(),
        timestampProvider.monotonicTimestamp(),
        args.playbackMetrics,
        platformMetricsProvider.availableCpuPercentage(),
        platformMetricsProvider.availableMemoryMb(),
        HeartbeatSampleType.responsive,
    )

    val event = BitrateChangedEvent(
        sessionState = sessionState,
        networkType = platformMetricsProvider.networkType(),
        timestamp = timestampProvider.monotonicTimestamp(),
        playbackMetrics = args.playbackMetrics,
    )
    sendPqoeEvent(event)
}
