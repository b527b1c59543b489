/*
 * Turns a flow of Long ticks into a flow of AiringUpdate values by emitting one fixed update for
 * each element the source produces.
 */
package com.evtetec.dmp.internal.programboundary

import com.evtetec.dmp.internal.eventedge.AiringUpdate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AiringUpdateMapFlow(
    private val source: Flow<Long>,
    private val airingUpdate: AiringUpdate
) : Flow<AiringUpdate> {
    /**
     * Work starts only when this flow is collected, and it ends when the source finishes; an error
     * from the source or from a downstream emit passes straight through to the caller.
     */
    override suspend fun collect(collector: FlowCollector<AiringUpdate>) {
        source.collect {
            // Each tick of the source re-emits the same airing update.
            collector.emit(airingUpdate)
        }
    }
}
