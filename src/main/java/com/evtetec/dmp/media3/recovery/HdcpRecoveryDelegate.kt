package com.evtetec.dmp.media3.recovery

import androidx.media3.common.PlaybackException
import androidx.media3.common.TrackSelectionParameters
import com.evtetec.dmp.ErrorInfo
import com.evtetec.dmp.PlaybackServiceEvent
import com.evtetec.dmp.PlaybackSessionId
import com.evtetec.dmp.RetryConfig
import com.evtetec.dmp.VideoResolution
import com.evtetec.dmp.internal.PlaybackSessionDelegate
import com.evtetec.dmp.internal.dagger.PlaybackSessionScope
import com.evtetec.dmp.media3.PlayerProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import unnamed.Logger2
import unnamed.LogLevel2
import unnamed.LogTags

/**
 * Delegate responsible for recovering from HDCP (High-bandwidth Digital Content Protection) errors.
 *
 * When a recoverable HDCP error is detected, video quality is limited to 720p for this
 * playback session and the player is prepared again. If the HDMI connection changed
 * during/after a recovery, quality is restored once the HDCP status changes.
 */
@PlaybackSessionScope
class HdcpRecoveryDelegate(
    internal val playbackSessionId: PlaybackSessionId,
    private val retryConfig: RetryConfig,
    private val scope: CoroutineScope,
    internal val playerProvider: PlayerProvider,
    playbackServiceEvents: Flow<*>,
) : PlaybackSessionDelegate {

    private var connectionStateChanged: Boolean = false
    private var allowRestoring: Boolean = false

    private var retryCount = 0
    internal var isRestricted: Boolean = false

    private var restoreJob: Job? = null
    private var lastHdcpLevel = ""
    private var hdmiConnected = false

    init {
        scope.launch {
            // cancellable lets collection stop promptly once the scope is cancelled.
            playbackServiceEvents.filterIsInstance<PlaybackServiceEvent.HdmiConnectionEvent>()
                .map { it.isPlugged }
                .cancellable()
                .collect(::onHdmiStateChanged)
        }

        scope.launch {
            playbackServiceEvents.filterIsInstance<PlaybackServiceEvent.HdcpEvent>()
                .collect(::onHdcpStatusChange)
        }
    }

    internal fun onHdcpStatusChange(hdcpEvent: PlaybackServiceEvent.HdcpEvent) {
        val status = hdcpEvent.lastKnownHdcpLevel
        // A repeated identical level is ignored, so it can neither trigger nor reschedule a
        // restore.
        if (status != lastHdcpLevel) {
            lastHdcpLevel = status
            val level = LogLevel2.DEBUG
            if (Logger2.isEnabled()) {
                val tag = LogTags.tagOf(this)
                val loggers = Logger2.loggers().filter { it.isLoggable(level, tag) }
                if (loggers.isNotEmpty()) {
                    Logger2.beforeLog()
                    val message = "[$playbackSessionId] HDCP status changed: $status"
                    loggers.forEach { it.log(level, tag, message) }
                }
            }
            when {
                allowRestoring && !hdmiConnected -> {
                    restorePlaybackQuality()
                }

                // While plugged, restoring waits for a level that starts with "hdcp-" (any case)
                // and then applies after REVERT_QUALITY_DELAY_MS, giving 5000 ms. If HDMI is
                // unplugged, restoring happens with no delay.
                allowRestoring && hdmiConnected && status.startsWith("hdcp-", ignoreCase = true) -> {
                    restorePlaybackQuality(REVERT_QUALITY_DELAY_MS)
                }
            }
        }
    }

    /**
     * Handles changes in HDMI connection state.
     * Records the new state and allows restoring quality if it is currently restricted.
     * @param isPlugged Whether the HDMI is currently plugged in.
     */
    internal fun onHdmiStateChanged(isPlugged: Boolean) {
        val level = LogLevel2.DEBUG
        if (Logger2.isEnabled()) {
            val tag = LogTags.tagOf(this)
            val loggers = Logger2.loggers().filter { it.isLoggable(level, tag) }
            if (loggers.isNotEmpty()) {
                Logger2.beforeLog()
                val message = "[$playbackSessionId] HDMI connection changed: isPlugged=$isPlugged"
                loggers.forEach { it.log(level, tag, message) }
            }
        }
        hdmiConnected = isPlugged
        connectionStateChanged = true
        // Only arms restoring while a 720p limit is in place; an HDMI event with no restriction
        // leaves allowRestoring false.
        allowRestoring = isRestricted
    }

    /**
     * Restores video quality constraints that were applied for HDCP recovery.
     * Runs after the given delay.
     */
    private fun restorePlaybackQuality(delayMs: Long = 0L) {
        // Disarms restoring before scheduling, so later status changes do nothing until an HDMI
        // change re-arms it. Cancelling the previous job keeps at most one restore pending, and a
        // newer call restarts the delay.
        allowRestoring = false
        restoreJob?.cancel()
        restoreJob = scope.launch {
            delay(delayMs)
            // If no player exists when the delay ends, the limit stays in place and isRestricted
            // stays true, while restoring is already disarmed.
            val player = playerProvider.get() ?: return@launch
            val level = LogLevel2.DEBUG
            if (Logger2.isEnabled()) {
                val tag = LogTags.tagOf(this)
                val loggers = Logger2.loggers().filter { it.isLoggable(level, tag) }
                if (loggers.isNotEmpty()) {
                    Logger2.beforeLog()
                    val message = "[$playbackSessionId] Restoring video quality after HDCP recovery"
                    loggers.forEach { it.log(level, tag, message) }
                }
            }
            val currentParameters = player.trackSelectionParameters
            player.trackSelectionParameters = currentParameters.buildUpon()
                .clearVideoSizeConstraints()
                .build()
            // Cleared only after the size limit is removed, so a later HDMI event will not re-arm
            // restoring.
            isRestricted = false
        }
    }

    /**
     * Restrict player quality with [TrackSelectionParameters].
     * Limits the maximum video size to [VideoResolution.Hd].
     */
    private fun restrictPlaybackQuality() {
        // Without a player nothing is restricted and isRestricted is unchanged, yet the caller
        // still counts the attempt and returns true.
        val player = playerProvider.get() ?: return

        val level = LogLevel2.DEBUG
        if (Logger2.isEnabled()) {
            val tag = LogTags.tagOf(this)
            val loggers = Logger2.loggers().filter { it.isLoggable(level, tag) }
            if (loggers.isNotEmpty()) {
                Logger2.beforeLog()
                val message = "[$playbackSessionId] Restricting video quality to 720p for HDCP recovery"
                loggers.forEach { it.log(level, tag, message) }
            }
        }
        // override player quality before the player is prepared again
        val currentParameters = player.trackSelectionParameters
        val updatedParameters = currentParameters
            .buildUpon()
            .setMaxVideoSize(
                VideoResolution.Hd.width,
                VideoResolution.Hd.height,
            ).build()
        // buildUpon keeps every other selection setting and changes only the maximum video size.
        player.trackSelectionParameters = updatedParameters
        isRestricted = true
    }

    /**
     * Attempts to recover from an HDCP-related error.
     *
     * @param errorInfo The error information containing the exception.
     * @return `true` if a recovery attempt was initiated, `false` if the error should be reported.
     */
    fun attemptHdcpRecovery(errorInfo: ErrorInfo): Boolean {
        // check if hdcp error recovery disabled in config
        if (retryConfig.hdcpFailureRetryLimit <= 0) return false

        // retrieve exception from error or fail recovery
        val exception = (errorInfo.exception as? PlaybackException) ?: return false

        // check if HDCP recoverable error is found, otherwise report error
        if (!exception.isRecoverableHdcpException()) return false

        // Check recovery-specific retry limit
        if (retryCount >= retryConfig.hdcpFailureRetryLimit) {
            val level = LogLevel2.WARN
            if (Logger2.isEnabled()) {
                val tag = LogTags.tagOf(this)
                val loggers = Logger2.loggers().filter { it.isLoggable(level, tag) }
                if (loggers.isNotEmpty()) {
                    Logger2.beforeLog()
                    val message =
                        "[$playbackSessionId] HDCP recovery limit reached ($retryCount/${retryConfig.hdcpFailureRetryLimit})"
                    loggers.forEach { it.log(level, tag, message) }
                }
            }
            return false
        }

        // Counted before restricting, so with a limit of 3, attempts 1 to 3 proceed and the fourth
        // error is reported. Only onPlaybackStarted resets the count.
        retryCount++
        val level = LogLevel2.INFO
        if (Logger2.isEnabled()) {
            val tag = LogTags.tagOf(this)
            val loggers = Logger2.loggers().filter { it.isLoggable(level, tag) }
            if (loggers.isNotEmpty()) {
                Logger2.beforeLog()
                val message =
                    "[$playbackSessionId] HDCP recovery attempt $retryCount/${retryConfig.hdcpFailureRetryLimit}"
                loggers.forEach { it.log(level, tag, message) }
            }
        }

        // Restoring is armed only if the HDMI state changed since the previous recovery, and that
        // flag is consumed here, so each connection change can enable at most one restore.
        allowRestoring = connectionStateChanged
        connectionStateChanged = false

        restrictPlaybackQuality()

        // Preparing again makes the player pick tracks under the new 720p limit.
        playerProvider.get()?.prepare()

        return true // Recovery initiated, error should be ignored
    }

    /**
     * Resets the recovery attempt count; call this once playback has started.
     */
    fun onPlaybackStarted() {
        retryCount = 0
    }

    companion object {
        private const val REVERT_QUALITY_DELAY_MS = 5000L
    }
}
