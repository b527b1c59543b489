/*
 * Routes each PQoE event to the session manager: internal control events go to
 * handleInternalEvent, and all other events go to handlePqoeEvent.
 */
package com.evtetec.dmp.internal.pqoe

import kotlinx.coroutines.flow.FlowCollector

internal class PqoeEventsCollector(
    private val manager: PqoeSessionManager,
) : FlowCollector<PqoeEventData> {
    override suspend fun emit(value: PqoeEventData) = if (value is PqoeEventData.Internal) {
        manager.handleInternalEvent(value)
    } else {
        manager.handlePqoeEvent(value)
    }
}
