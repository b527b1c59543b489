package com.evtetec.dmp.internal.utils

import com.evtetec.dmp.PlaybackServiceEvent
import kotlinx.coroutines.flow.FlowCollector

/** Hands each event of the service's flow to its registered listeners. */
internal class EventCollector(
    private val listeners: PlaybackServiceListeners,
) : FlowCollector<PlaybackServiceEvent> {
    override suspend fun emit(value: PlaybackServiceEvent) {
        listeners.emitEvent(value, emitThroughFlow = false)
    }
}
