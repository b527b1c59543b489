package com.evtetec.dmp.internal.pqoe

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import unnamed.onm
import unnamed.wc8

/**
 * Events emit on a single-parallelism dispatcher. With DROP_OLDEST, emit never suspends, and late
 * collectors replay up to 16 recent events.
 */
class PqoeEventHelper(
    private val pqoeEventProcessingDispatcher: CoroutineDispatcher = wc8.a().limitedParallelism(1),
    val pqoeEventFlow: MutableSharedFlow<PqoeEventData> = MutableSharedFlow(
        16, 8, onBufferOverflow = BufferOverflow.DROP_OLDEST
    ),
    val pqoeScope: CoroutineScope = CoroutineScope(onm.b(null, 1, null) + pqoeEventProcessingDispatcher)
) {
    suspend fun emit(event: PqoeEventData) {
        pqoeEventFlow.emit(event)
    }

    fun emitOnScope(event: PqoeEventData) {
        pqoeScope.launch { pqoeEventFlow.emit(event) }
    }

    /**
     * A suspending builder lets later launches emit first.
     */
    fun emitOnScope(eventBuilder: suspend () -> PqoeEventData) {
        pqoeScope.launch { pqoeEventFlow.emit(eventBuilder()) }
    }
}
