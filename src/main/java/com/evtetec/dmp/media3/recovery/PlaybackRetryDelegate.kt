/*
 * Re-prepares the player after playback errors, with separate retry budgets and delays before and
 * after playback has started. shouldInterceptError spends one attempt from the current phase,
 * records it in retryState and launches a delayed prepare() on the given scope. It returns false,
 * so the error propagates, when an ad is playing or the budget is spent. onPlaybackStarted
 * switches to the playback phase and arms a timer that returns the counters to Idle after a
 * configured stretch of playback, while reset clears all state and cancels both jobs.
 */
package com.evtetec.dmp.media3.recovery

import com.evtetec.dmp.ErrorInfo
import com.evtetec.dmp.RetryConfig
import com.evtetec.dmp.internal.PlaybackSessionDelegate
import androidx.media3.exoplayer.ExoPlayer
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds
import unnamed.LogLevel2
import unnamed.LogTags
import unnamed.Logger2

/** Sends the message to every installed logger that accepts the priority, tagged after the receiver. */
private inline fun Any.log(priority: LogLevel2, message: () -> String) {
    if (!Logger2.isEnabled()) return
    val tag = LogTags.tagOf(this)
    val loggers = Logger2.loggers().filter { it.isLoggable(priority, tag) }
    // The message lambda runs only when at least one logger accepts it, and beforeLog runs once
    // before any of them is called.
    if (loggers.isNotEmpty()) {
        Logger2.beforeLog()
        val text = message()
        loggers.forEach { it.log(priority, tag, text) }
    }
}

/**
 * Handles retry logic for playback errors with configured delays, differentiating between
 * startup and playback phases, enforcing retry counts, and auto-resetting after consistent playback.
 */
internal class PlaybackRetryDelegate(
    private val playbackSessionId: String,
    private val retryConfig: RetryConfig,
    private val scope: CoroutineScope,
    private val playerProvider: Provider<ExoPlayer?>,
    private val isPlayingAd: () -> Boolean
) : PlaybackSessionDelegate {

    /**
     * Each phase counts on its own: when the state belongs to the other phase, the cast fails and
     * the count starts from 0.
     */
    sealed class RetryState {
        data object Idle : RetryState()
        data class Startup(val count: Int) : RetryState()
        data class Playback(val count: Int) : RetryState()
    }

    private var retryState: RetryState = RetryState.Idle
    private var playbackStarted: Boolean = false
    private var resetJob: Job? = null
    private var retryJob: Job? = null

    private val RetryState.hasRetries: Boolean get() = this !is RetryState.Idle

    /**
     * The timer only starts when an attempt has been used and no timer is active. Because retry
     * cancels it, only the next onPlaybackStarted arms it again.
     */
    private fun startResetTimerIfNeeded() {
        if (!retryState.hasRetries) {
            return
        }
        if (resetJob?.isActive == true) {
            return
        }
        resetJob = scope.launch {
            delay(retryConfig.clearRetryCountersAfterPlaybackDurationSeconds.seconds)
            log(LogLevel2.DEBUG) { "[$playbackSessionId] Retry counters reset after ${retryConfig.clearRetryCountersAfterPlaybackDurationSeconds}s" }
            retryState = RetryState.Idle
            // Drops the reference so the next check sees no timer.
            clearResetTimer()
        }
    }

    private fun clearResetTimer() {
        resetJob?.cancel()
        resetJob = null
    }

    fun onPlaybackStarted() {
        playbackStarted = true
        startResetTimerIfNeeded()
    }

    fun reset() {
        retryState = RetryState.Idle
        playbackStarted = false
        retryJob?.cancel()
        retryJob = null
        clearResetTimer()
    }

    /**
     * With a startup limit of 2, the first two errors move Idle to Startup(1) and then Startup(2),
     * each returning true. A third fails 2 < 2, logs a warning and returns false. A limit of 0
     * turns the phase off.
     */
    fun shouldInterceptError(errorInfo: ErrorInfo): Boolean {
        if (isPlayingAd()) return false

        if (!playbackStarted) {
            val current = retryState
            val count = (current as? RetryState.Startup)?.count ?: 0
            if (retryConfig.startupPlaybackErrorRetryLimit > 0 &&
                count < retryConfig.startupPlaybackErrorRetryLimit
            ) {
                val nextCount = count + 1
                retryState = RetryState.Startup(nextCount)
                log(LogLevel2.INFO) { "[$playbackSessionId] Startup retry attempt $nextCount/${retryConfig.startupPlaybackErrorRetryLimit}" }
                retry(retryConfig.startupPlaybackErrorRetryDelayMs)
                return true
            }
        }

        // playbackStarted stays true until reset, so Startup(2) moves to Playback(1) and playback
        // gets its full budget.
        if (playbackStarted) {
            val current = retryState
            val count = (current as? RetryState.Playback)?.count ?: 0
            if (retryConfig.playbackErrorRetryLimit > 0 &&
                count < retryConfig.playbackErrorRetryLimit
            ) {
                val nextCount = count + 1
                retryState = RetryState.Playback(nextCount)
                log(LogLevel2.INFO) { "[$playbackSessionId] Playback retry attempt $nextCount/${retryConfig.playbackErrorRetryLimit}" }
                retry(retryConfig.playbackErrorRetryLimitRetryDelayMs)
                return true
            }
        }

        if (retryState.hasRetries) {
            log(LogLevel2.WARN) { "[$playbackSessionId] Retry limits exceeded, propagating error" }
        }

        return false
    }

    private fun retry(delayMs: Long) {
        // The pending retry is cancelled so only the latest delayed prepare runs, and the reset
        // timer stops so counters stay while retrying.
        clearResetTimer()
        retryJob?.cancel()
        retryJob = scope.launch {
            log(LogLevel2.DEBUG) { "[$playbackSessionId] Retry scheduled with delay ${delayMs}ms" }
            delay(delayMs)
            playerProvider.get()?.prepare()
        }
    }

    /**
     * Only defers to the interface default; jobs and counters are cleared by reset, not here.
     */
    override fun clear() {
        super.clear()
    }
}
