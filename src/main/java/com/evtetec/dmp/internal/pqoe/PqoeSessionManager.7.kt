package com.evtetec.dmp.internal.pqoe

import com.evtetec.dmp.ErrorInfo
import com.evtetec.dmp.PlaybackSessionEvent
import com.evtetec.dmp.PlaybackSessionState
import com.evtetec.dmp.ReleaseCause
import com.jalnovo.sdk.pqoe.IPlaybackMetricsProvider
import com.jalnovo.sdk.pqoe.models.PlaybackMetrics
import com.jalnovo.sdk.pqoe.models.PlaybackResumedCause
import kotlinx.coroutines.runBlocking

/**
 * This class turns playback session events into PQoE event data. It remembers the last session
 * state so that it can detect transitions.
 */
internal class PqoeSessionManager(
    private val metadataProvider: MetadataProvider,
    private val eventHandler: ((PlaybackEvent) -> Unit)?,
) : IPlaybackMetricsProvider {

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

    private suspend fun onRebuffering(previousState: PlaybackSessionState?) {
        val eventData = PqoeEventData.OnPlaybackRebuffered(
            playhead = metadataProvider.getPlayheadPositionInPresentation(),
            previousState = previousState
        )
        mapToEvent(eventData)
    }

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
        sessionState = state
        val eventData = releaseCause.toPlaybackEndedData(errorInfo)
        mapToEvent(
            PqoeEventData.OnPlaybackEnded(eventData),
        )
    }

    private suspend fun onSeekEndedEvent(targetPosition: Long) {
        val eventData = PqoeEventData.OnSeekEnded(
            position = targetPosition,
            playbackMetrics = getPlaybackMetricsOnMain(),
        )
        mapToEvent(eventData)
    }

    // endregion

    // region IPlaybackMetricsProvider
    // Bridges the suspending metadata lookup for synchronous callers.
    override fun getPlaybackMetrics(): PlaybackMetrics? {
        // runBlocking holds the calling thread until the suspending lookup returns, so suspend
        // callers also block their current thread here.
        return runBlocking { metadataProvider.getPqoePlaybackMetrics() }
    }
    // endregion

    // region Helpers

    private suspend fun getPlaybackMetricsOnMain(): PlaybackMetrics? =
        getPlaybackMetrics()

    private fun getSelectedTracksHolder(): SelectedTracksHolder? =
        metadataProvider.getSelectedTracksHolder()

    // endregion

    // region Resume/Rebuffer

    private suspend fun onPlaybackResumed() {
        // The stored cause is used once and then cleared, so a later resume falls back to
        // determineResumeCause().
        val cause = resumeCause
        val metrics = getPlaybackMetricsOnMain()
        mapToEvent(
            PqoeEventData.OnPlaybackResumed(
                cause = cause ?: determineResumeCause(),
                metrics = metrics,
            ),
        )
        resumeCause = null
    }

    // endregion

    internal suspend fun onPlaybackSessionEvent(event: PlaybackSessionEvent) {
        // Session events not listed here are ignored.
        when (event) {
            is PlaybackSessionEvent.PlaybackSessionStateChangedEvent -> onPlaybackStateChanged(event)
            is PlaybackSessionEvent.ProfileEvent -> onProfileEvent(event)
            is PlaybackSessionEvent.TextTrackUpdatedEvent -> onTextTrackUpdated(event.currentTrack)
            is PlaybackSessionEvent.AudioTrackUpdatedEvent -> onAudioTrackUpdated(event.currentTrack)
            else -> {}
        }
    }

    // region State Event Handlers

    private suspend fun onPlaybackStarted() {
        hasStartedPlaying = true
        val profileEvent = getSelectedTracksHolder()?.profileEvent
        val eventData = PqoeEventData.OnPlaybackStarted(
            selectedVideoBitrate = 0L,
            selectedAudioBitrate = getSelectedTracksHolder()
                ?.audioBitrate
                ?.takeIf { it > 0L } ?: 0L,
            playbackMetrics = metadataProvider.getPqoePlaybackMetrics(),
            presentationType = metadataProvider.getPresentationType(),
            maxAllowedVideoBitrate = metadataProvider.getMaxAllowedVideoBitrate(),
            averageBitrate = profileEvent?.averageBitrate ?: 0L,
            peakBitrate = profileEvent?.peakBitrate ?: 0L,
        )
        mapToEvent(eventData)
    }

    private suspend fun onPlaybackStateChanged(
        event: PlaybackSessionEvent.PlaybackSessionStateChangedEvent,
    ) {
        // The previous state is captured before overwriting, because every transition check below
        // compares old against new.
        val previousState = sessionState
        sessionState = event.newState
        // Leaving Rebuffering for any other state closes the rebuffer first, then reports bitrate.
        if (previousState == PlaybackSessionState.Rebuffering &&
            sessionState != PlaybackSessionState.Rebuffering
        ) {
            onRebufferingEnded()
        }
        // A seek that lands in Playing or Paused counts as finished.
        if (previousState == PlaybackSessionState.Seeking) {
            when (sessionState) {
                PlaybackSessionState.Playing,
                PlaybackSessionState.Paused,
                -> {
                    // Seeking is reported as a rebuffer (see below), so leaving it must also close
                    // that rebuffer. The order is: rebuffer ended, then seek ended, then resumed.
                    onRebufferingEnded()
                    onSeekEndedEvent(metadataProvider.getPlayheadPositionInPeriod())
                    // Only a seek that lands in Playing counts as a resume. Landing in Paused does
                    // not.
                    if (sessionState == PlaybackSessionState.Playing) {
                        onPlaybackResumed()
                    }
                }
                else -> { /* no-op */ }
            }
        }
        when (sessionState) {
            PlaybackSessionState.Paused -> handlePausedState(previousState)
            PlaybackSessionState.Playing -> handlePlayingState(previousState)
            PlaybackSessionState.Error -> onPlaybackEnded(
                state = sessionState,
                errorInfo = event.error,
                releaseCause = ReleaseCause.Error,
            )
            // Complete is reported as a user release with no error info. Error carries the event's
            // error instead.
            PlaybackSessionState.Complete -> onPlaybackEnded(
                state = sessionState,
                errorInfo = null,
                releaseCause = ReleaseCause.User,
            )
            // Seeking and Rebuffering both start a rebuffer event, tagged with the state it came
            // from.
            PlaybackSessionState.Seeking,
            PlaybackSessionState.Rebuffering,
            -> onRebuffering(previousState)
            else -> { /* no-op */ }
        }
    }

    // endregion
}
