package com.evtetec.dmp.media3.ads

import androidx.annotation.VisibleForTesting
import com.evtetec.dmp.PlaybackSessionEvent
import com.evtetec.dmp.PlaybackSessionState
import com.evtetec.dmp.internal.PlaybackSessionDelegate
import com.evtetec.dmp.internal.sgai.SgaiEvent
import com.evtetec.dmp.sgai.util.AdsLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance

/**
 * The excessive buffering timer only runs while both a player buffering state and an active
 * [PlaybackSessionEvent.BreakContentStartedEvent] exist. Buffering occurring outside of an ad break
 * does not start the timer.
 */
internal class ExcessiveAdBufferTimeoutDelegate(
    private val timeoutMs: Long,
    private val sessionScope: CoroutineScope,
    private val onTimeout: () -> Unit,
    private val events: Flow<PlaybackSessionEvent>,
    private val sgaiEventFlow: MutableSharedFlow<SgaiEvent>,
) : PlaybackSessionDelegate {
    @VisibleForTesting
    internal var isRebuffering: Boolean = false
        private set

    @VisibleForTesting
    internal var isBreakActive: Boolean = false
        private set

    @VisibleForTesting
    var timerJob: Job? = null
        private set

    private var playbackEventCollectJob: Job? =
        sessionScope.launch {
            events
                .filter {
                    it is PlaybackSessionEvent.PlaybackSessionStateChangedEvent ||
                        it is PlaybackSessionEvent.BreakContentStartedEvent ||
                        it is PlaybackSessionEvent.BreakContentEndedEvent
                }
                .collect { event -> onPlaybackSessionEvent(event) }
        }

    private var breakCompletedCollectJob: Job? =
        sessionScope.launch {
            sgaiEventFlow.filterIsInstance<SgaiEvent.BreakCompletedEvent>().collect {
                AdsLogger.d { "ExcessiveAdBufferTimeoutDelegate BreakCompletedEvent, stopping timer" }
                // A completed break from the SGAI flow ends the break the same way as
                // BreakContentEndedEvent.
                isBreakActive = false
                checkBufferingState()
            }
        }

    private fun onPlaybackSessionEvent(event: PlaybackSessionEvent) {
        when (event) {
            is PlaybackSessionEvent.PlaybackSessionStateChangedEvent -> {
                // Any state other than Rebuffering clears the flag and so stops the timer.
                isRebuffering = event.newState == PlaybackSessionState.Rebuffering
            }
            is PlaybackSessionEvent.BreakContentStartedEvent -> {
                isBreakActive = true
            }
            is PlaybackSessionEvent.BreakContentEndedEvent -> {
                isBreakActive = false
            }
            else -> Unit
        }
        // Each event re-evaluates both flags; the timer runs only while both hold.
        checkBufferingState()
    }

    private fun checkBufferingState() {
        AdsLogger.d { "ExcessiveAdBufferTimeoutDelegate checkBufferingState isRebuffering=$isRebuffering isBreakActive=$isBreakActive" }
        if (isRebuffering && isBreakActive) {
            startTimer()
        } else {
            stopTimer()
        }
    }

    override fun clear() {
        // Collectors are cancelled before the timer is stopped, so no later event can start a new
        // timer after clear.
        playbackEventCollectJob?.cancel()
        playbackEventCollectJob = null
        breakCompletedCollectJob?.cancel()
        breakCompletedCollectJob = null
        stopTimer()
    }

    @VisibleForTesting
    fun startTimer() {
        // if the requested timeout is not positive, or a timer is already running, do nothing.
        if (timeoutMs <= 0 || timerJob != null) return

        AdsLogger.d { "ExcessiveAdBufferTimeoutDelegate starting timer (${timeoutMs}ms)" }
        timerJob =
            sessionScope.launch {
                delay(timeoutMs)
                if (!isActive) return@launch

                // The state may have changed during the delay, so both conditions are checked
                // again before skipping the pod.
                if (isBreakActive && isRebuffering) {
                    AdsLogger.w { "ExcessiveAdBufferTimeoutDelegate firing skipping ad pod due to buffering" }
                    onTimeout()
                } else {
                    AdsLogger.d {
                        "ExcessiveAdBufferTimeoutDelegate timer elapsed but conditions no longer met"
                    }
                }
                // Clearing the job after it runs lets a later buffering period start a new timer,
                // because startTimer returns early while timerJob is set.
                timerJob = null
            }
    }

    @VisibleForTesting
    fun stopTimer() {
        if (timerJob != null) {
            AdsLogger.d { "ExcessiveAdBufferTimeoutDelegate stopping timer" }
            timerJob?.cancel()
            timerJob = null
        }
    }
}
