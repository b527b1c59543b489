package com.evtetec.dmp.internal.pqoe

import com.evtetec.dmp.AudioTrack
import com.evtetec.dmp.ErrorInfo
import com.evtetec.dmp.PlaybackSession
import com.evtetec.dmp.PlaybackSessionState
import com.evtetec.dmp.ReleaseCause
import com.evtetec.dmp.internal.pbo.MediaPayload
import com.evtetec.dmp.internal.pbo.firstSource
import com.evtetec.dmp.internal.pbo.selectUrlInfo
import com.jalnovo.sdk.pqoe.IPlaybackMetricsProvider
import com.jalnovo.sdk.pqoe.models.ApplicationContext
import com.jalnovo.sdk.pqoe.models.PlaybackEndedCause
import kotlinx.coroutines.flow.MutableSharedFlow
import logcat.LogPriority
import logcat.logcat

/**
 * Manages all PQoE-related functionality for playback sessions.
 */
internal class PqoeSessionManager(
    private val pqoeParameters: PlaybackSession.PqoeParameters,
    private var playbackParameters: PlaybackSession.PlaybackParameters,
    private val metadataProvider: MetadataProvider,
    private val pqoeEventFlow: MutableSharedFlow<PqoeEventData>,
    private val playbackSessionId: String
) : IPlaybackMetricsProvider {

    internal var isInitialized = false
        private set

    private var hasStartedPlaying = false

    private var endedEventEmitted = false

    private var mediaPayload: MediaPayload? = null

    private var initializePlayerStartTime: Long? = null

    private var readyPlayerStartTime: Long = 0L

    private suspend fun onAudioTrackUpdated(audioTrack: AudioTrack?) {
        // Audio changes are reported only after playback has started. Earlier changes are dropped.
        if (hasStartedPlaying) {
            val metrics = metadataProvider.getPqoePlaybackMetrics()
            val eventData = PqoeEventData.OnAudioDataChanged(
                playbackMetrics = metrics,
                audioMetadata = audioTrack.toAudioMetadata()
            )
            mapToEvent(eventData)
        }
    }

    private suspend fun onPlaybackEnded(
        playbackState: PlaybackSessionState,
        errorInfo: ErrorInfo?,
        releaseCause: ReleaseCause?
    ) {
        // Only the first ended event is emitted. The flag is set before the suspending emit, so a
        // second call that arrives while the first is still emitting is skipped as well.
        if (endedEventEmitted) {
            logcat(LogPriority.INFO) {
                "[$playbackSessionId] onPlaybackEnded: ended event already emitted, skipping duplicate"
            }
            return
        }
        endedEventEmitted = true

        val cause = determineEndedCause(
            playbackState = playbackState,
            errorInfo = errorInfo,
            releaseCause = releaseCause
        )
        // A structured error goes only with an error cause. playbackError below is built whenever
        // errorInfo is present, whatever the cause.
        val error =
            if (cause == PlaybackEndedCause.error && errorInfo != null) errorInfo.toQoePlaybackError() else null
        val playbackError = errorInfo?.getPQoeFormattedError()
        // The context reflects whether an ad is playing when the end is reported.
        val context = if (metadataProvider.isPlayingAd()) {
            ApplicationContext.ad
        } else {
            ApplicationContext.player
        }

        val eventData = PqoeEventData.OnPlaybackEnded(
            context = context,
            cause = cause,
            error = error,
            playbackError = playbackError,
            playbackMetrics = metadataProvider.getPqoePlaybackMetrics(),
        )
        pqoeEventFlow.emit(eventData)
    }

    private suspend fun onPlaybackInitialized() {
        isInitialized = true
        // If the start time was never recorded, the duration is 0. For example, a start of 1000
        // and a current time of 1250 give 250 ms.
        val timeToInitialize = initializePlayerStartTime?.let {
            (System.currentTimeMillis() - it).toInt()
        } ?: 0

        val eventData = PqoeEventData.OnPlaybackInitialized(
            audioMetadata = getSelectedTracksHolder()?.getAudioTrack().toAudioMetadata(),
            timeToInitializePlayer = timeToInitialize,
            initializePlayerStartTime = initializePlayerStartTime ?: 0L,
            playbackMode = pqoeParameters.playbackIntent.toPlaybackMode(),
            playheadPosition = metadataProvider.getPlayheadPosition(),
            averageBitrate = getSelectedTracksHolder()?.getProfileEvent()?.averageBitrate ?: 0L,
            peakBitrate = getSelectedTracksHolder()?.getProfileEvent()?.peakBitrate ?: 0L,
            playbackUrl = mediaPayload?.firstSource()?.selectUrlInfo(
                playbackParameters.forceSlide == true
            )?.url ?: playbackParameters.playlist.orEmpty(),
            timedTextMetadata = getSelectedTracksHolder()?.getTextTrack().toSubtitleMetadata(
                metadataProvider.getTimedTextPreference().enabled
            ),
            selectedStreamVariant = getSelectedTracksHolder()?.getProfileEvent()?.let {
                it.toSelectedStreamVariant(mediaPayload?.stream?.variants)
            }
        )

        mapToEvent(eventData)
    }

    private suspend fun onPlaybackReady() {
        // The duration is now minus readyPlayerStartTime. For example, 5000 and 5400 give 400 ms.
        val timeToReady = System.currentTimeMillis() - readyPlayerStartTime
        val eventData = PqoeEventData.OnPlaybackReady(
            totalBufferedDuration = metadataProvider.getTotalBufferedDuration(),
            playheadPosition = metadataProvider.getPlayheadPosition(),
            timeToReady = timeToReady.toInt(),
            readyPlayerStartTime = readyPlayerStartTime
        )
        mapToEvent(eventData)
    }


}
