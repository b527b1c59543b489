package com.evtetec.dmp.internal.pqoe

import com.evtetec.dmp.PlaybackSessionEvent
import com.evtetec.dmp.PlaybackSessionState
import com.evtetec.dmp.TextTrack
import com.jalnovo.sdk.pqoe.IPlaybackMetricsProvider
import com.jalnovo.sdk.pqoe.PqoeSession
import com.jalnovo.sdk.pqoe.models.BufferType
import com.jalnovo.sdk.pqoe.models.CommonPlaybackContext
import com.jalnovo.sdk.pqoe.models.PlaybackSeekCause
import com.jalnovo.sdk.pqoe.models.SkipType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import unnamed.LogLevel2
import unnamed.LogTags
import unnamed.Logger2
import kotlin.math.abs

internal class PqoeSessionManager (
    private val pqoeScope: CoroutineScope,
    val metadataProvider: MetadataProvider,
    private val pqoeSession: PqoeSession,
) : IPlaybackMetricsProvider {

    // internal state
    private var isInitialized = false
    var initializePlayerStartTime: Long? = null
        private set
    private var hasStartedPlaying = false

    private var lastVideoBitrate: Long = 0
    private var lastAverageVideoBitrate: Long = 0
    private var lastAudioBitrate: Long = 0

    private var rebufferingStartTime: Long? = null
    private var rebufferingBufferType: BufferType? = null

    private var originalSeekStartPosition: Long? = null
    private var seekCause: PlaybackSeekCause? = null
    private var pendingSkipType: SkipType? = null

    private var pendingBufferType: BufferType? = null

    var encounteredBehindLiveWindowError: Boolean = false
        private set

    private suspend fun onProfileEvent(event: PlaybackSessionEvent.ProfileEvent) {
        if (!isInitialized) {
            onPlaybackInitialized()
        }
        val peakBitrate = event.peakBitrate
        val averageBitrate = event.averageBitrate
        // Before playback starts, the last values are left as they are. So the first profile event
        // after start reports any bitrate that differs from those values.
        if (hasStartedPlaying && (peakBitrate != lastVideoBitrate || averageBitrate != lastAverageVideoBitrate)) {
            lastVideoBitrate = peakBitrate
            lastAverageVideoBitrate = averageBitrate
            val metrics = getPlaybackMetricsOnMain()
            mapToEvent(PqoeEventData.OnBitrateChanged(metrics, averageBitrate, peakBitrate))
        }

        // Only positive audio bitrates are reported.
        val audioBitrate = getSelectedTracksHolder()?.audioBitrate?.takeIf { bitrate -> bitrate > 0 } ?: 0L
        // Audio changes are reported only after playback starts, and only when the bitrate is
        // positive and differs from the last one reported. lastAudioBitrate moves only when an
        // event is sent.
        if (!hasStartedPlaying || audioBitrate == lastAudioBitrate || audioBitrate <= 0) {
            return
        }
        lastAudioBitrate = audioBitrate
        mapToEvent(PqoeEventData.OnAudioBitrateChanged(audioBitrate))
    }

    private suspend fun onRebuffering(previousState: PlaybackSessionState) {
        // An explicit pendingBufferType wins over the inferred type. It is cleared after the
        // event, so it applies to one rebuffer only.
        val type = pendingBufferType ?: when {
            !hasStartedPlaying -> BufferType.initializing
            previousState == PlaybackSessionState.Paused -> BufferType.resuming
            else -> BufferType.rebuffering
        }
        rebufferingStartTime = System.currentTimeMillis()
        rebufferingBufferType = type
        val playbackContext = getPlaybackMetricsOnMain().playbackContext
        mapToEvent(PqoeEventData.OnRebufferingStarted(type, playbackContext))
        pendingBufferType = null
    }

    private suspend fun onRebufferingEnded() {
        val startTime = rebufferingStartTime
        val type = rebufferingBufferType
        // An end with no recorded start sends no event.
        if (startTime == null || type == null) {
            return
        }
        // For example, a start at 1000 ms and an end at 3500 ms give a duration of 2500 ms.
        val duration = System.currentTimeMillis() - startTime
        val playbackContext = getPlaybackMetricsOnMain().playbackContext
        mapToEvent(PqoeEventData.OnRebufferingEnded(type, duration, playbackContext))
        rebufferingStartTime = null
        rebufferingBufferType = null
    }

    private suspend fun onSeekEndedEvent(targetPosition: Long) {
        // Fall back to the current playhead when the seek start was not recorded.
        val startPosition = originalSeekStartPosition ?: metadataProvider.getPlayheadPosition()
        // The distance has no sign, so a seek from 45000 to 30000 gives 15000. The sign is carried
        // by direction instead.
        val seekDistance = abs(targetPosition - startPosition)
        val cause = seekCause ?: PlaybackSeekCause.seek
        val context = getCommonPlaybackContextOnMain()
        val direction = calculatePlayerSeekDirection(targetPosition, startPosition)
        val skipType = pendingSkipType ?: SkipType.unknown
        mapToEvent(PqoeEventData.OnPlaybackSeekEnded(cause, context, direction, seekDistance, skipType))
        // Clear the seek state so the next seek does not reuse this cause, start or skip type.
        seekCause = null
        originalSeekStartPosition = null
        pendingSkipType = null
    }

    private suspend fun onTextTrackUpdated(textTrack: TextTrack) {
        // Subtitle changes before playback starts are dropped.
        if (!hasStartedPlaying) {
            return
        }
        val metrics = metadataProvider.getPqoePlaybackMetrics()
        val subtitlesEnabled = metadataProvider.getTimedTextPreference().enabled
        val metadata = textTrack.toSubtitleMetadata(subtitlesEnabled)
        mapToEvent(PqoeEventData.OnSubtitleDataChanged(metrics, metadata))
    }

    private fun updateBookmarksWithPlayhead(flow: Flow<Long>) {
        pqoeScope.launch {
            flow.collect { }
        }
    }

    private fun updateInteractionId(event: PqoeEventData.Internal.UpdateInteractionId) {
        val level = LogLevel2.DEBUG
        // The message is built only when some logger accepts DEBUG for this tag. The interaction
        // id is updated either way.
        if (Logger2.isEnabled()) {
            val tag = LogTags.tagOf(this)
            val loggers = Logger2.loggers().filter { logger -> logger.isLoggable(level, tag) }
            if (loggers.isNotEmpty()) {
                Logger2.beforeLog()
                val message = "Updating PQoE interactionId to ${event.interactionId}"
                for (logger in loggers) {
                    logger.log(level, tag, message)
                }
            }
        }
        pqoeSession.updateInteractionId(event.interactionId)
    }

    suspend fun getCommonPlaybackContext(): CommonPlaybackContext =
        metadataProvider.getPqoeCommonPlaybackContext()
}
