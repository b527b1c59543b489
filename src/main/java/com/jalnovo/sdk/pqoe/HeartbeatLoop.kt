/*
 * Waits out each heartbeat interval, then samples playback and platform metrics, emits a playhead
 * sample and passes a periodic heartbeat to the session manager. It repeats until the coroutine is
 * cancelled or the manager stops allowing heartbeats.
 */
package com.jalnovo.sdk.pqoe

import com.jalnovo.sdk.media.qoe.HeartbeatSampleType
import com.jalnovo.sdk.pqoe.models.PlayheadData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal suspend fun CoroutineScope.runHeartbeatLoop(manager: PqoeSessionManager) {
    // The config value is read as seconds, so 10 becomes 10_000 ms for delay.
    val interval = manager.config.heartbeatReportingInterval * 1_000L
    while (isActive && manager.isHeartbeatAllowed.get()) {
        val now = manager.timestampProvider.now()
        // Count the interval from the last playing heartbeat, if there was one.
        val start = manager.lastPlayingHeartbeatTimestamp.takeIf { it > 0L } ?: now
        val elapsed = now - start
        // With a 10_000 ms interval and 4_000 ms since the last playing heartbeat, this waits
        // 6_000 ms; a longer gap clamps to 0 and fires at once.
        val remaining = maxOf(interval - elapsed, 0L)
        delay(remaining)
        // Checked again after waking, so a stop during the wait sends nothing.
        if (!isActive || !manager.isHeartbeatAllowed.get()) return

        val playbackTimestamp = manager.timestampProvider.now()
        val metrics = manager.playbackMetricsProvider.getPlaybackMetrics()
        val pd = com.jalnovo.sdk.pqoe.models.PlayheadData(
            playheadTimestamp = metrics.playbackContext.playheadPosition,
            playbackTimestamp = playbackTimestamp
        )
        manager._playheadDataFlow.emit(pd)
        manager.handleHeartbeatEventsInternal(
            manager.platformMetricsProvider.networkType(),
            manager.timestampProvider.monotonicTimestamp(),
            metrics,
            manager.platformMetricsProvider.availableCpuPercentage(),
            manager.platformMetricsProvider.availableMemoryMb(),
            HeartbeatSampleType.periodic,
            true
        )
    }
}
