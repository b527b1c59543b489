package com.evtetec.dmp.internal.programboundary

import unnamed.logDebug
import com.evtetec.dmp.internal.eventedge.AiringState
import kotlinx.coroutines.CoroutineScope
import kotlin.random.Random
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/*
What: Run boundary-aware rights authorization for one airing asynchronously.

Details: Skips work when rights are already cached. Otherwise awaits playhead position
within the rights-check window, picks a randomized short delay, then authorizes
with until-program-boundary retry.
*/

/**
 * Boundary-aware authorization: unless rights are already cached, wait until close to the
 * program boundary, then call [authorizeAiringWithRetry] with a randomized short delay.
 */
internal suspend fun ProgramBoundaryRightsChecker.asyncAuthorizeAiring(
	airing: AiringState,
	coroutineScope: CoroutineScope,
): Any? {
	if (cache.isPlaybackRightsCached(airing)) {
		coroutineScope.logDebug { "airing: ${airing.airingId} rights are already cached" }
		// Returns Unit rather than null when rights are already cached, so this path skips the
		// wait and the authorization call.
		return Unit
	}

	awaitCloseToProgramBoundary(airing)
	// The bound is exclusive, so the delay is 0 to shortRightsCheckDelaySecs seconds inclusive;
	// for example, 5 gives 0 to 5000 ms.
	val shortDelay: Long =
		Random.nextLong(config.shortRightsCheckDelaySecs + 1)
			.toDuration(DurationUnit.SECONDS)
			.inWholeMilliseconds

	return authorizeAiringWithRetry(
		airing,
		shortDelay,
		ProgramBoundaryRightsChecker.RetryLimit.UntilProgramBoundary,
	)
}
