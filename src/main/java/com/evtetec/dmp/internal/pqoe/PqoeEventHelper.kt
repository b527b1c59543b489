/*
 * Funnels PQoE events into one shared flow that replays the last 16 events to new subscribers and
 * has 8 extra slots. When the buffer is full it drops the oldest event, so emit never suspends.
 * The emitOnScope variants launch on a supervised scope whose dispatcher runs one coroutine at a
 * time, so one failing launch does not cancel the others.
 */
package com.evtetec.dmp.internal.pqoe

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class PqoeEventHelper(
    private val pqoeEventProcessingDispatcher: CoroutineDispatcher = Dispatchers.Default.limitedParallelism(1),
    val pqoeEventFlow: MutableSharedFlow<PqoeEventData> = MutableSharedFlow(
        16, 8, onBufferOverflow = BufferOverflow.DROP_OLDEST
    ),
    val pqoeScope: CoroutineScope = CoroutineScope(SupervisorJob() + pqoeEventProcessingDispatcher)
) {
    suspend fun emit(event: PqoeEventData) {
        pqoeEventFlow.emit(event)
    }

    fun emitOnScope(event: PqoeEventData) {
        pqoeScope.launch { pqoeEventFlow.emit(event) }
    }

    /**
     * The builder runs inside the launched coroutine, so its suspend work happens on the scope's
     * dispatcher.
     */
    fun emitOnScope(eventBuilder: suspend () -> PqoeEventData) {
        pqoeScope.launch { pqoeEventFlow.emit(eventBuilder()) }
    }
}
