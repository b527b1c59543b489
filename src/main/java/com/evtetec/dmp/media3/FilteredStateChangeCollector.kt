/*
 * Wraps a collector so that only PlaybackSessionStateChangedEvent values are passed on; every
 * other emitted value is silently dropped.
 */
package com.evtetec.dmp.media3

import com.evtetec.dmp.PlaybackSessionEvent
import kotlinx.coroutines.flow.FlowCollector

internal class FilteredStateChangeCollector<T>(private val collector: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is PlaybackSessionEvent.PlaybackSessionStateChangedEvent) {
            collector.emit(value)
        }
    }
}
