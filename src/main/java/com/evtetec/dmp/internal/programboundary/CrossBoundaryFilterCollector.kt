package com.evtetec.dmp.internal.programboundary

import com.evtetec.dmp.internal.eventedge.AiringState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Per-collection gate: no emissions before the playhead has reached the start of [nextAiring].
 */
internal class CrossBoundaryFilterCollector<T>(
	private val downstream: FlowCollector<T>,
	private val nextAiring: AiringState,
) : FlowCollector<T> {
	override suspend fun emit(value: T) {
		val valueMillis = (value as Long)
		val nextAiringStartTimeMillis = nextAiring.scheduleStart.millis
		// The check is inclusive, so a position equal to the start passes. Earlier positions are
		// dropped, not buffered.
		if (valueMillis >= nextAiringStartTimeMillis) {
			downstream.emit(value)
		}
	}
}
