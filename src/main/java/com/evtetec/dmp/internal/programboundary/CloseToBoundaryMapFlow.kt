package com.evtetec.dmp.internal.programboundary

import com.evtetec.dmp.internal.eventedge.AiringState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps playhead positions to the seconds left until the boundary, emitting only inside the
 * rights-check time window (see [CloseToBoundaryMapCollector]).
 */
internal class CloseToBoundaryMapFlow(
	private val upstream: Flow<Any?>,
	private val nextAiring: AiringState,
	private val loggedOnce: Ref.BooleanRef,
	private val checker: ProgramBoundaryRightsChecker,
) : Flow<Any?> {
	override suspend fun collect(collector: FlowCollector<Any?>) {
		// Every collect gets a new collector, but loggedOnce is the same Ref, so the wait message
		// appears once per flow instance.
		upstream.collect(
			CloseToBoundaryMapCollector(
				downstream = collector,
				nextAiring = nextAiring,
				loggedOnce = loggedOnce,
				checker = checker,
			),
		)
	}
}
