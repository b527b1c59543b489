/*
 * Runs an SdkRequest through a chain of request preparers, sends it with the EdgeClient, then
 * passes the response through a chain of response handlers, returning the outcome as a Result.
 * Both chains come from the middleware factory when the request asks for default middleware, and
 * from the request itself otherwise. Every failure is thrown inside the loop and sorted in one
 * catch. Cancellation is rethrown, RetryException restarts the whole pass, RetryOnceException
 * restarts it only the first time, and anything else becomes a failed Result.
 */
package com.jalnovo.sdk.edge

import com.jalnovo.sdk.edge.request.SdkRequest
import com.jalnovo.sdk.edge.request.common.MiddlewareFactory
import com.jalnovo.sdk.edge.response.SdkResponse
import com.jalnovo.sdk.internal.edge.EdgeClient
import com.jalnovo.sdk.internal.edge.EndpointProvider
import com.jalnovo.sdk.internal.edge.ICommonHeadersProvider
import com.jalnovo.sdk.internal.edge.RetryException
import com.jalnovo.sdk.internal.edge.RetryOnceException
import kotlinx.coroutines.CancellationException

class DefaultEdgeSdk(
    private val edgeClient: EdgeClient,
    override val middlewareFactory: MiddlewareFactory,
    private val sdkInstanceId: String,
    override val endpointProvider: EndpointProvider,
    private val commonHeadersProvider: ICommonHeadersProvider?
) : EdgeSdk {
    override suspend fun executeRequest(sdkRequest: SdkRequest): Result<SdkResponse> {
        // Kept outside the loop, so on a retry the preparers run again on the already prepared
        // request rather than on the original.
        var currentRequest = sdkRequest
        var result: Result<SdkResponse>? = null
        var canRetryOnce = true

        while (true) {
            // The loop exits only here, once a pass has set result; a retry leaves it null.
            result?.let { return it }
            try {
                val createOrRetrieveDeviceBuilder = if (sdkRequest.useDefaultMiddleware) {
                    middlewareFactory.defaultRequestPreparers()
                } else {
                    sdkRequest.requestPreparers
                }

                // Prepare the request; the prepared request carries over into retries
                for (preparer in createOrRetrieveDeviceBuilder) {
                    val prepared = preparer.prepareRequest(currentRequest)
                    if (!prepared.isSuccess) {
                        throw prepared.exceptionOrNull()
                            ?: IllegalStateException("failure with no exception received from " + preparer::class.simpleName)
                    }
                    currentRequest = prepared.getOrDefault(currentRequest)
                }

                val fetched = edgeClient.fetchRequest(currentRequest)
                if (fetched.isFailure) {
                    throw fetched.exceptionOrNull() ?: Throwable("Unknown error")
                }
                var responseValue: SdkResponse = fetched.getOrThrow()

                val responseHandlers = if (sdkRequest.useDefaultMiddleware) {
                    middlewareFactory.defaultResponseHandlers()
                } else {
                    sdkRequest.responseHandlers
                }

                for (handler in responseHandlers) {
                    val handled = handler.handleResponse(responseValue)
                    if (!handled.isSuccess) {
                        throw handled.exceptionOrNull()
                            ?: IllegalStateException("failure with no exception received from " + handler::class.simpleName)
                    }
                    responseValue = handled.getOrDefault(responseValue)
                }
                // A response that carries an error is reported as a failure even when every
                // handler succeeded.
                val error = responseValue.error
                result = if (error != null) {
                    Result.failure(error)
                } else {
                    Result.success(responseValue)
                }
            } catch (e: Throwable) {
                when {
                    // Rethrown so that coroutine cancellation is neither retried nor turned into a
                    // failed Result.
                    e is CancellationException -> throw e
                    // There is no limit here: each RetryException starts another full pass.
                    e is RetryException -> continue
                    // Example: the first RetryOnceException clears the flag and loops; a second
                    // one falls through to the else branch and becomes the result.
                    e is RetryOnceException && canRetryOnce -> canRetryOnce = false
                    else -> result = Result.failure(e)
                }
            }
        }
    }
}
