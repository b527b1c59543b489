/*
 * Wraps a downstream collector and forwards only CleanupFinishedEvent values, dropping everything
 * else the upstream emits.
 */
package com.evtetec.dmp.session

import com.evtetec.dmp.PlaybackSessionEvent
import kotlinx.coroutines.flow.FlowCollector

internal class ReleaseNativeSessionFilteringCollector<T>(
    private val collector: FlowCollector<T>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Only cleanup-finished events are passed downstream
        if (value is PlaybackSessionEvent.CleanupFinishedEvent) {
            collector.emit(value)
        }
    }
}
