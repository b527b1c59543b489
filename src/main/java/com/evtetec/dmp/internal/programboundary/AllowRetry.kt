package com.evtetec.dmp.internal.programboundary

import com.evtetec.dmp.internal.eventedge.AiringState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.first

/*
What: Decide whether program-boundary rights authorization should retry.

Why: Keep fixed-attempt and until-boundary retry policies in one place.

Details: Increments the attempt counter on every check.
*/

/**
 * Determines whether another authorization attempt is allowed and advances the attempt counter.
 */
@Suppress("ReturnCount")
internal suspend fun ProgramBoundaryRightsChecker.allowRetry(
	retryLimit: ProgramBoundaryRightsChecker.RetryLimit,
	attempt: Ref.IntRef,
	airing: AiringState,
): Boolean {
	return when (retryLimit) {
		ProgramBoundaryRightsChecker.RetryLimit.Fixed -> {
			// With maxRetryCount 3, attempts 0, 1 and 2 are allowed and attempt 3 is refused. The
			// counter still advances on a refusal.
			val retry = attempt.element < config.maxRetryCount
			attempt.element++
			retry
		}

		ProgramBoundaryRightsChecker.RetryLimit.UntilProgramBoundary -> {
			// Below the minimum retry count we always allow a retry. After that, sample the
			// playhead and retry only before the boundary and while under the maximum retry count.
			val retry =
				if (attempt.element >= config.minRetryCount) {
					// Suspends for a single playhead sample. A playhead at or past the scheduled
					// start stops retries.
					getPlayheadPosition().first() < airing.scheduleStart.millis &&
						attempt.element < config.maxRetryCount
				} else {
					true
				}
			// Advances on both branches, so the attempts below minRetryCount count toward
			// maxRetryCount.
			attempt.element++
			retry
		}
	}
}
