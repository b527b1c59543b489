package com.evtetec.dmp.internal.programboundary

import com.evtetec.dmp.AuthorizationData
import kotlinx.coroutines.Deferred

/**
 * Awaits the result of the authorization job.
 */
internal suspend fun awaitAuthorizationData(authJob: Deferred<AuthorizationData>): AuthorizationData =
	authJob.await()
