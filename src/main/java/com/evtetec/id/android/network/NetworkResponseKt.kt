/*
 * Runs block for up to times attempts, pausing with exponentially growing delays while predicate
 * asks for a retry. By default predicate matches a NoConnectivity failure. The last attempt is
 * returned without checking.
 */
@file:JvmName("NetworkResponseKt")

package com.evtetec.id.android.network

import com.evtetec.id.android.error.InternalSDKError
import kotlinx.coroutines.delay
import kotlin.math.pow
import kotlin.time.Duration.Companion.seconds

internal suspend inline fun <T : Any, U : Any> withNetworkRetry(
    times: Int = 3,
    delay: Int = 2,
    predicate: (NetworkResponse<T, U>) -> Boolean =
    { networkResponse: NetworkResponse<T, U> ->
        networkResponse is NetworkResponse.Failure && networkResponse.error == InternalSDKError.NoConnectivity
    },
    block: () -> NetworkResponse<T, U>
): NetworkResponse<T, U> {
    repeat(times - 1) { attemptNumber ->
        val networkResponse = block()
        if (!predicate(networkResponse)) return networkResponse
        // With delay 2 and times 3, it waits 2s, then 4s, then returns the third result.
        val duration = delay.toDouble().pow(attemptNumber + 1).seconds
        delay(duration)
    }
    return block()
}
