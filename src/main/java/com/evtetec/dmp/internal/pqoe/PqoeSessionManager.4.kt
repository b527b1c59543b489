package com.evtetec.dmp.internal.pqoe

import com.evtetec.dmp.PlaybackSessionState
import com.evtetec.dmp.SeekCause
import com.jalnovo.sdk.pqoe.IPlaybackMetricsProvider

internal class PqoeSessionManager : IPlaybackMetricsProvider {

    private var hasStartedPlaying: Boolean = false

    suspend fun handlePqoeEvent(event: PqoeEventData) {
        mapToEvent(event)

        // Update Skip State if Skipping Seek End
        if (event is PqoeEventData.OnPlaybackSeekStarted && event.cause == SeekCause.SkipInsertedContent) {
            // A skip of inserted content is ended as soon as it starts, at its target position.
            onSeekEndedEvent(event.targetPosition)
        }
    }

    private suspend fun handlePlayingState(previousState: PlaybackSessionState) {
        when {
            // Paused cases are checked first, so a paused session never reports ready, and resumed
            // is only reported once playback has started.
            previousState == PlaybackSessionState.Paused && hasStartedPlaying -> {
                onPlaybackResumed()
            }
            previousState == PlaybackSessionState.Paused && !hasStartedPlaying -> {
                onPlaybackStarted()
            }
            previousState.isPrePlaybackState() && !hasStartedPlaying -> {
                // Ready must be sent before started on the first move out of a pre-playback state.
                onPlaybackReady()
                onPlaybackStarted()
            }
            else -> { /* No PQoE event */ }
        }
    }

    // States declared up to and including Playing count as pre-playback
    private fun PlaybackSessionState.isPrePlaybackState() = this <= PlaybackSessionState.Playing

}
