package com.evtetec.dmp.internal.programboundary

import com.evtetec.dmp.internal.eventedge.AiringState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Per collector, only emit once the playhead has crossed the scheduled start of [nextAiring].
 */
internal class CrossBoundaryFilterFlow(
	private val upstream: Flow<Any?>,
	private val nextAiring: AiringState,
) : Flow<Any?> {
	override suspend fun collect(collector: FlowCollector<Any?>) {
		// Each collect runs upstream again with its own gate. No filter state is shared between
		// collectors.
		upstream.collect(
			collector = CrossBoundaryFilterCollector(collector, nextAiring),
		)
	}
}
