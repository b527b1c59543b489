/*
 * Tracks a playback session from its event stream and reports it through eventEdge as periodic
 * heartbeat messages while playing, plus one end message on release. The init block feeds every
 * event to onEvent. onEvent updates the mutable fields below and starts or stops a repeating timer
 * job when the state changes. Each heartbeat reads those fields at send time and launches its own
 * send coroutine. Heartbeats and the end message are both skipped whenever playbackInfoBlock
 * returns null or a blank string.
 */
package com.evtetec.dmp.internal.heartbeat

import androidx.annotation.VisibleForTesting
import com.evtetec.dmp.ActivitySessionId
import com.evtetec.dmp.PlaybackSessionEvent
import com.evtetec.dmp.PlaybackSessionId
import com.evtetec.dmp.PlaybackSessionState
import com.evtetec.dmp.Position
import com.evtetec.dmp.TimelineType
import com.jalnovo.sdk.events.EventsSdk
import com.jalnovo.sdk.events.messages.MessageData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import unnamed.JsonClass
import unnamed.LogLevel2 as LogLevel
import unnamed.log

/**
 * endMessageScope defaults to scope and is used only for the end message. heartbeatDelayMs is the
 * pause between timer heartbeats.
 */
internal class HeartbeatService(
    private val events: Flow<PlaybackSessionEvent>,
    private val eventEdge: EventsSdk,
    private val scope: CoroutineScope,
    private val activitySessionId: ActivitySessionId,
    private val playbackSessionId: PlaybackSessionId,
    private val playbackInfoBlock: () -> String?,
    private val endMessageScope: CoroutineScope = scope,
    internal val heartbeatDelayMs: Long = DEFAULT_DELAY
) {

    /**
     * Holds the running timer coroutine. It stays null until the first Playing state, and each
     * startTimer replaces it.
     */
    @VisibleForTesting
    var job: Job? = null

    /**
     * Set from the latest timeline progress event. When false, every program-date-time field of a
     * heartbeat is sent as 0.
     */
    @VisibleForTesting
    var isLive = false

    @VisibleForTesting
    var peakBitrate = 0L

    @VisibleForTesting
    var playheadPosition = 0L

    /**
     * Starts as Created, so a heartbeat sent before any state change reports BUFFERING.
     */
    @VisibleForTesting
    var playbackSessionState = PlaybackSessionState.Created

    @VisibleForTesting
    var position: Position = Position(0, 0)

    init {
        // Collection starts during construction, so events are handled as soon as the object
        // exists.
        scope.launch {
            events.collect {
                onEvent(it)
            }
        }
    }

    private fun doEnd() {
        // The block is re-read on every send. With a null or blank result, no end message is
        // produced.
        val playbackInfoBlock = playbackInfoBlock() ?: return
        if (playbackInfoBlock.isBlank()) {
            return
        }

        val message = EndMessage(
            activitySessionId = activitySessionId.id,
            playbackSessionId = playbackSessionId.id,
            playbackInfoBlock = playbackInfoBlock,
            playheadPosition = playheadPosition
        )

        // The message is built before launching, so it carries the playhead as it was when doEnd
        // ran.
        endMessageScope.launch {
            eventEdge.sendMessage(
                message = message, envelopeCategory = PQOE_CATEGORY, null
            )
        }
    }

    private fun doHeartbeat() {
        val playbackInfoBlock = playbackInfoBlock() ?: return
        if (playbackInfoBlock.isBlank()) {
            return
        }

        // Live example: originPdt 1,000,000, seekableRangeEnd 60,000 and playhead 50,000 give
        // 1,060,000 and 1,050,000 below, so latency is 10,000. For non-live timelines both values
        // are 0, and latency is 0.
        val seekableRangeEndPdt = if (isLive) {
            position.originPdt + position.seekableRangeEnd
        } else {
            0L
        }

        val segmentPositionPdt = if (isLive) {
            position.originPdt + playheadPosition
        } else {
            0L
        }

        val liveLatencyAmount = seekableRangeEndPdt - segmentPositionPdt

        log(LogLevel.INFO) {
            "liveLatencyAmount $liveLatencyAmount = " +
                "seekableRangeEndPdt $seekableRangeEndPdt - " +
                "segmentPositionPdt $segmentPositionPdt"
        }

        val message =
            HeartbeatMessage(
                activitySessionId = activitySessionId.id,
                playbackSessionId = playbackSessionId.id,
                playbackInfoBlock = playbackInfoBlock,
                currentlySelectedVariantPeakBitrate = peakBitrate,
                playheadPosition = playheadPosition,
                playbackState = playbackSessionState.toMessageString(),
                seekableRangeEndProgramDateTime = seekableRangeEndPdt,
                segmentPosition = segmentPositionPdt,
                liveLatencyAmount = liveLatencyAmount
            )

        scope.launch {
            eventEdge.sendMessage(
                message = message, envelopeCategory = PQOE_CATEGORY, null
            )
        }
    }

    private fun startTimer() {
        // The heartbeat is sent first, so entering Playing is reported at once. The old job is
        // then cancelled, so a repeated Playing event never leaves two timers running.
        doHeartbeat()

        job?.cancel()
        job = scope.launch {
            flow {
                // isActive belongs to the launched job, so cancelling job ends the loop. With the
                // default delay, the first timed heartbeat follows the immediate one after 30
                // seconds.
                while (isActive) {
                    delay(heartbeatDelayMs)
                    emit(1)
                }
            }.collect {
                doHeartbeat()
            }
        }
    }

    private fun stopTimer() {
        // Only acts while the timer runs, so a second stopping state, such as Error after Paused,
        // sends no extra heartbeat. The final heartbeat reports the new state before the cancel.
        if (job?.isActive == true) {
            doHeartbeat()
            job?.cancel()
        }
    }

    /**
     * Groups the session states into the four strings the heartbeat carries. Every preparatory
     * state counts as BUFFERING, and every terminal state counts as FINISHED.
     */
    private fun PlaybackSessionState.toMessageString(): String = when (this) {
        PlaybackSessionState.Starting,
        PlaybackSessionState.Rebuffering,
        PlaybackSessionState.Preparing,
        PlaybackSessionState.Prepared,
        PlaybackSessionState.Created -> "BUFFERING"
        PlaybackSessionState.Playing -> "PLAYING"
        PlaybackSessionState.Paused -> "PAUSED"
        PlaybackSessionState.Error,
        PlaybackSessionState.Complete,
        PlaybackSessionState.Released -> "FINISHED"
        PlaybackSessionState.Seeking -> "SEEKING"
    }

    fun onEvent(event: PlaybackSessionEvent) {
        when (event) {
            is PlaybackSessionEvent.PlaybackSessionStateChangedEvent -> {
                // Stored before the timer call, so the heartbeat sent by startTimer or stopTimer
                // already carries the new state.
                playbackSessionState = event.newState

                when (event.newState) {
                    PlaybackSessionState.Playing -> startTimer()
                    // Other states, for example Seeking or Rebuffering, leave a running timer
                    // untouched, so heartbeats keep reporting them.
                    PlaybackSessionState.Error,
                    PlaybackSessionState.Paused,
                    PlaybackSessionState.Complete -> stopTimer()
                    else -> {
                        /*no-op*/
                    }
                }
            }
            is PlaybackSessionEvent.TimelineProgressEvent -> {
                playheadPosition = event.timeline.playheadPosition
                // Only LiveComplete and LiveSlide count as live.
                isLive = event.timeline.type == TimelineType.LiveComplete ||
                    event.timeline.type == TimelineType.LiveSlide
            }
            is PlaybackSessionEvent.ProfileEvent -> {
                peakBitrate = event.peakBitrate.toLong()
            }
            is PlaybackSessionEvent.PositionChangedEvent -> {
                position = event.position
            }
            else -> {
                /*no-op*/
            }
        }
    }

    fun release() {
        // Stops further timer ticks, then attempts the end message regardless of the current
        // state.
        job?.cancel()

        doEnd()
    }

    // urn:pqoe:default heartbeat

    @JsonClass(generateAdapter = true)
    internal data class HeartbeatMessage(
        val activitySessionId: String,
        val playbackSessionId: String,
        val playbackInfoBlock: String,
        val currentlySelectedVariantPeakBitrate: Long,
        val playheadPosition: Long,
        val playbackState: String,
        val seekableRangeEndProgramDateTime: Long,
        val segmentPosition: Long,
        val liveLatencyAmount: Long,
        val localMedia: Boolean = false
    ) : MessageData(
        urn = "urn:dss:event:cs:mpt:v1:heartbeat",
        schemaUrl = "https://git.example/schema-registry/schema-registry-client-signals/" +
            "blob/series/1.X.X/smithy/dss/cs/event/mpt/v1/heartbeat.smithy"
    )

    /**
     * Carries only the ids, the info block and the playhead. localMedia is false unless set.
     */
    @JsonClass(generateAdapter = true)
    internal data class EndMessage(
        val activitySessionId: String,
        val playbackSessionId: String,
        val playbackInfoBlock: String,
        val playheadPosition: Long,
        val localMedia: Boolean = false
    ) : MessageData(
        urn = "urn:dss:event:cs:mpt:v1:end",
        schemaUrl = "https://git.example/schema-registry/schema-registry-client-signals/" +
            "blob/series/1.X.X/smithy/dss/cs/event/mpt/v1/end.smithy"
    )

    companion object {

        /**
         * Milliseconds, which is 30 seconds between heartbeats.
         */
        private const val DEFAULT_DELAY = 30_000L

        /**
         * The envelope category used for both heartbeat and end messages.
         */
        private const val PQOE_CATEGORY = "urn:pqoe:default"
    }
}
