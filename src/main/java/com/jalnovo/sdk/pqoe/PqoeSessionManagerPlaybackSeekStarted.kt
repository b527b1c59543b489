/*
 * Wraps a seek-start notification in a SeekStartedEvent and sends it; the session state is read
 * but never changed.
 */
package com.jalnovo.sdk.pqoe

import com.jalnovo.sdk.pqoe.events.playback.SeekStartedEvent
import com.jalnovo.sdk.pqoe.models.PlaybackSeekStartedEventArgs

internal suspend fun PqoeSessionManager.handlePlaybackSeekStarted(playbackSeekStartedEventArgs: PlaybackSeekStartedEventArgs) {
    // Network type and monotonic time are sampled here, once per event.
    val event = SeekStartedEvent(
        sessionState = sessionState,
        networkType = platformMetricsProvider.networkType(),
        monotonicTimestamp = timestampProvider.monotonicTimestamp(),
        args = playbackSeekStartedEventArgs,
    )
    sendPqoeEvent(event)
}
