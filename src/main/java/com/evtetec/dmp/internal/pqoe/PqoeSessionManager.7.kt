/*
 * Turns player session callbacks into PqoeEventData and PqoeMetricEventData values and passes each
 * one to mapToEvent; the class also serves as an IPlaybackMetricsProvider. Handlers read the
 * playhead and selected tracks from the injected MetadataProvider, and metrics through
 * getPlaybackMetrics. The fields sessionState, resumeCause and hasStartedPlaying are mutable state
 * shared across handlers.
 */
package com.evtetec.dmp.internal.pqoe

import com.evtetec.dmp.ErrorInfo
import com.evtetec.dmp.PlaybackSessionEvent
import com.evtetec.dmp.PlaybackSessionState
import com.evtetec.dmp.ReleaseCause
import com.jalnovo.sdk.pqoe.IPlaybackMetricsProvider
import com.jalnovo.sdk.pqoe.models.PlaybackMetrics
import com.jalnovo.sdk.pqoe.models.PlaybackResumedCause
import kotlinx.coroutines.runBlocking

internal class PqoeSessionManager(
    private val metadataProvider: MetadataProvider,
    private val eventHandler: ((PlaybackEvent) -> Unit)?,
) : IPlaybackMetricsProvider {

    /**
     * Set by onPlaybackEnded to the state the session ended in, before the ended event is mapped.
     */
    private var sessionState: PlaybackSessionState? = null

    private var resumeCause: PlaybackResumedCause? = null

    private var hasStartedPlaying: Boolean = false

    // region Track Events
    private suspend fun onTextTrackUpdated(textTrack: TextTrack) {
        mapToEvent(PqoeEventData.OnTextTrackUpdated(textTrack))
    }

    private suspend fun onAudioTrackUpdated(audioTrack: AudioTrack) {
        mapToEvent(PqoeEventData.OnAudioTrackUpdated(audioTrack))
    }

    // endregion

    // region Private Handlers
    private suspend fun onProfileEvent(event: PlaybackSessionEvent.ProfileEvent) {
        mapToEvent(PqoeEventData.OnProfileBuffered(event))
    }

    /**
     * The playhead is read when this runs, and previousState is passed through unchanged so the
     * event records the state playback left.
     */
    private suspend fun onRebuffering(previousState: PlaybackSessionState?) {
        val eventData = PqoeEventData.OnPlaybackRebuffered(
            playhead = metadataProvider.getPlayheadPositionInPresentation(),
            previousState = previousState
        )
        mapToEvent(eventData)
    }

    /**
     * Two events are mapped in order: the rebuffering-ended event, carrying current metrics and
     * the end cause, then a bitrate report request.
     */
    private suspend fun onRebufferingEnded() {
        val playerRebufferEndedData = PqoeEventData.OnRebufferingEnded(
            getPlaybackMetricsOnMain(),
            determineRebufferingEndedCause(),
        )
        mapToEvent(playerRebufferEndedData)
        mapToEvent(PqoeMetricEventData.ReportBitrate)
    }
    // endregion

    // region Player Events

    private suspend fun onPlaybackEnded(
        state: PlaybackSessionState?,
        errorInfo: ErrorInfo?,
        releaseCause: ReleaseCause,
    ) {
        // Assigned before mapping, so code that reads sessionState while the ended event is
        // handled sees the final state.
        sessionState = state
        val eventData = releaseCause.toPlaybackEndedData(errorInfo)
        mapToEvent(
            PqoeEventData.OnPlaybackEnded(eventData),
        )
    }

    private suspend fun onSeekEndedEvent(targetPosition: Long) {
        // Pairs the seek target with metrics captured at the moment this handler runs.
        val eventData = PqoeEventData.OnSeekEnded(
            position = targetPosition,
            playbackMetrics = getPlaybackMetricsOnMain(),
        )
        mapToEvent(eventData)
    }

    // endregion


    // region Helpers

    private suspend fun getPlaybackMetricsOnMain(): PlaybackMetrics? =
        getPlaybackMetrics()

    /**
     * Returns MetadataProvider's result unchanged, which may be null.
     */
    private fun getSelectedTracksHolder(): SelectedTracksHolder? =
        metadataProvider.getSelectedTracksHolder()

    // endregion

}
