/*
 * Turns a seek-end notification into a SeekEndedEvent and sends it, leaving the session state
 * unchanged.
 */
package com.jalnovo.sdk.pqoe

import com.jalnovo.sdk.pqoe.events.playback.SeekEndedEvent
import com.jalnovo.sdk.pqoe.models.PlaybackSeekEndedEventArgs

internal suspend fun PqoeSessionManager.handlePlaybackSeekEnded(playbackSeekEndedEventArgs: PlaybackSeekEndedEventArgs) {
    // The event carries sessionState as it stands now, plus network type and monotonic time read
    // at this call.
    val event = SeekEndedEvent(
        sessionState = sessionState,
        networkType = platformMetricsProvider.networkType(),
        monotonicTimestamp = timestampProvider.monotonicTimestamp(),
        args = playbackSeekEndedEventArgs,
    )
    sendPqoeEvent(event)
}
