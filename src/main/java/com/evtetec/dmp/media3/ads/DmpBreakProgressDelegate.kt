/*
 * Emits periodic `BreakProgressEvent`s for the current break from a coroutine launched in the
 * given scope. `scheduleBreakProgressEvent` cancels any previous job, then loops: it reads the
 * break state from the provider, computes progress, passes it to the optional callback, emits it
 * to the shared flow and waits `delayMs`. The loop ends when the provider returns null, when
 * `stop` cancels it, or when the scope is cancelled.
 */
package com.evtetec.dmp.media3.ads

import androidx.annotation.VisibleForTesting
import androidx.media3.common.Player
import com.evtetec.dmp.PlaybackSessionEvent
import com.evtetec.dmp.media3.ads.BreakEventProcessor.BreakState
import com.evtetec.dmp.media3.getWindow
import com.evtetec.dmp.media3.isPlayingInsertion
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.math.max

internal class DmpBreakProgressDelegate(
    private val player: Player,
    private val scope: CoroutineScope,
    private val events: MutableSharedFlow<PlaybackSessionEvent>,
    private val delayMs: Long,
) {
    @VisibleForTesting
    internal var breakProgressEventJob: Job? = null
        private set

    /**
     * For live playback, progress is the content position made absolute by the window's
     * first-period offset, minus the break start, clamped at zero. For example, 5000 + 100000 -
     * 103000 = 2000. Non-live playback always yields 0.
     */
    private fun calculatePassthroughProgress(breakState: BreakState): Long = when {
        !isLivePlayback() -> 0L
        else -> max(
            0L,
            player.contentPosition + player.getWindow().positionInFirstPeriodMs - breakState.breakInfo.startPosition
        )
    }

    private fun isLivePlayback(): Boolean {
        return player.getWindow().isLive || player.isCurrentMediaItemLive
    }

    @VisibleForTesting
    internal fun calculateBreakProgress(breakState: BreakState): Long {
        val passthroughProgress = calculatePassthroughProgress(breakState)
        val hasAssets = breakState.assetSessions?.isNotEmpty() == true
        val isLive = isLivePlayback()

        // LIVE: only update when we actually have asset sessions; otherwise keep basic progress
        // VOD: update whenever there's an insertion
        val shouldUpdate = player.isPlayingInsertion() && (!isLive || hasAssets)

        val currentProgress = when {
            // Asset-based progress example: position 4000 in the current asset plus 10000 of
            // completed assets gives 14000, and 2000 of skipped lead-in then makes 16000.
            shouldUpdate -> player.currentPosition + breakState.completedAssetsTimeMs
            else -> passthroughProgress
        }

        // Skipped lead-in time is added only to asset-based progress; passthrough already counts from the break start.
        return if (shouldUpdate) currentProgress + breakState.skippedDurationAtStartMs else currentProgress
    }

    fun scheduleBreakProgressEvent(
        breakStateProvider: () -> BreakState?,
        onProgressUpdate: ((BreakState, Long) -> Unit)? = null,
    ) {
        breakProgressEventJob?.cancel()
        breakProgressEventJob = scope.launch {
            while (isActive) {
                // A null state ends the loop, so the job finishes once the break state is cleared.
                val breakState = breakStateProvider() ?: break

                val currentBreakProgress = calculateBreakProgress(breakState)

                onProgressUpdate?.invoke(breakState, currentBreakProgress)

                // `emit` may suspend until collectors take the value, which delays the next tick.
                events.emit(
                    PlaybackSessionEvent.BreakProgressEvent(
                        breakInfo = breakState.breakInfo,
                        contextPlayheadPosition = currentBreakProgress,
                    )
                )

                delay(delayMs)
            }
        }
    }

    fun stop() {
        breakProgressEventJob?.cancel()
        breakProgressEventJob = null
    }
}
