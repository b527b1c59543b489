package com.evtetec.id.android.network

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import com.evtetec.id.android.error.InternalSDKError

/**
 * A sealed class to wrap network responses
 *
 * [NetworkResponse.Success] Containing successful response data
 * [NetworkResponse.Failure] Containing a network response failure
 */
@Keep
@StabilityInferred(parameters = 4)
sealed class NetworkResponse<out T, out U> {
    /**
     * Represents a successful network response
     *
     * [body] The response data
     * [code] The HTTP response code
     */
    @Keep
    @StabilityInferred(parameters = 1)
    data class Success<T : Any>(val body: T, val code: Int?) : NetworkResponse<T, Nothing>()

    /**
     * Represents a general network response failure
     *
     * [error] The [InternalSDKError] error details
     * [code] The HTTP response code
     */
    @Keep
    @StabilityInferred(parameters = 1)
    data class Failure(val error: InternalSDKError, val code: Int? = null) : NetworkResponse<Nothing, Nothing>()
}
