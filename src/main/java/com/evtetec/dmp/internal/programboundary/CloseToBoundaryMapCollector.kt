package com.evtetec.dmp.internal.programboundary

import unnamed.logDebug
import com.evtetec.dmp.internal.eventedge.AiringState
import kotlin.jvm.internal.Ref
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps playhead positions to the seconds left until [nextAiring] starts, logs the wait once,
 * and emits only values that are inside the rights-check time window.
 */
internal class CloseToBoundaryMapCollector<T>(
	private val downstream: FlowCollector<T>,
	private val nextAiring: AiringState,
	private val loggedOnce: Ref.BooleanRef,
	private val checker: ProgramBoundaryRightsChecker,
) : FlowCollector<T> {
	override suspend fun emit(value: T) {
		// Positions must be Long milliseconds; any other type throws ClassCastException.
		val playheadPositionMillis = (value as Long)
		// Truncates toward zero. For example, a start of 10_000_000 and a playhead of 9_880_000
		// give 120 s.
		val secondsUntilNextBoundary =
			(nextAiring.scheduleStart.millis - playheadPositionMillis)
				.toDuration(DurationUnit.MILLISECONDS)
				.inWholeSeconds

		// The flag is shared through the Ref, so only the first emission across all collections
		// logs.
		if (!loggedOnce.element) {
			loggedOnce.element = true
			val remainingTilCloseToBoundarySeconds =
				(secondsUntilNextBoundary - checker.config.rightsCheckTimeWindowSecs)
			// Values under 60, including negative ones, are shown in seconds. Larger values are
			// truncated to minutes, so 150 shows as 2 minutes.
			val remaining =
				if (remainingTilCloseToBoundarySeconds < 60) {
					"$remainingTilCloseToBoundarySeconds seconds"
				} else {
					"${remainingTilCloseToBoundarySeconds.toDuration(DurationUnit.SECONDS).inWholeMinutes} minutes"
				}

			// Zero or negative means the playhead is already inside the window.
			if (remainingTilCloseToBoundarySeconds > 0) {
				checker.logDebug {
					"waiting ~ $remaining until we are close to the check rights " +
						"time window (${checker.config.rightsCheckTimeWindowSecs}s), " +
						"PDT:${playheadPositionMillis.toLocalTimeZone()}"
				}
			} else {
				checker.logDebug {
					"we are at the check rights time window (${checker.config.rightsCheckTimeWindowSecs}s)"
				}
			}
		}

		// Only pass on the seconds until the boundary once inside the rights-check time window
		val seconds =
			secondsUntilNextBoundary.takeUnless { it > checker.config.rightsCheckTimeWindowSecs }
		// Anything at or below the window passes on, including negative values after the boundary.
		@Suppress("UNCHECKED_CAST")
		seconds?.let { downstream.emit(it as T) }
	}
}
