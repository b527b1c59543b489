/*
 * Refreshes the access token when a 401 response's body reports an invalid token, then turns that
 * response into a RetryOnceException failure. Only an InternalSdkResponse with a raw response is
 * inspected. Its body is peeked, parsed with Moshi into ServiceErrorsResponse and checked by
 * shouldRefreshToken. A blank body, non-matching errors or any parsing problem passes the response
 * through unchanged. A failed refresh returns its own exception, and cancellation is always
 * rethrown.
 */
package com.jalnovo.sdk.edge.response.common.handler

import com.jalnovo.sdk.edge.request.common.ITokenProvider
import com.jalnovo.sdk.edge.response.ResponseHandler
import com.jalnovo.sdk.edge.response.SdkResponse
import com.jalnovo.sdk.edge.response.error.EdgeError
import com.jalnovo.sdk.internal.edge.RetryOnceException
import com.jalnovo.sdk.internal.edge.moshi.MoshiBuilderFactory
import com.jalnovo.sdk.internal.edge.response.InternalSdkResponse
import com.jalnovo.sdk.service.ErrorReasonAdapterFactory
import com.jalnovo.sdk.service.ServiceErrorsResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.net.HttpURLConnection
import kotlin.coroutines.cancellation.CancellationException

class RetryUnauthorizedTokenHandler(
    private val tokenProvider: ITokenProvider,
    private val moshi: Moshi = MoshiBuilderFactory.createNewMoshiBuilder(listOf(ErrorReasonAdapterFactory())).build(),
) : ResponseHandler {

    private fun shouldRefreshToken(errorResponse: ServiceErrorsResponse?): Boolean {
        // True when any error pairs the code access-token.invalid with one of the three
        // descriptions. A null response or a null error list gives false.
        return errorResponse?.errors?.any {
            it.code == "access-token.invalid" &&
                    (it.description == "auth.invalidated" ||
                            it.description == "auth.expired" ||
                            it.description == "auth.malformed")
        } ?: false
    }

    override suspend fun handleResponse(response: SdkResponse): Result<SdkResponse> {
        val okHttpResponse = (response as? InternalSdkResponse)?.rawResponse

        if (response.status == HttpURLConnection.HTTP_UNAUTHORIZED && okHttpResponse != null) {
            return try {
                // peekBody reads ahead without consuming the body. 1024 bytes is enough to tell
                // whether the body is blank.
                val bodyString = okHttpResponse.peekBody(1024L).string()

                if (bodyString.isBlank()) {
                    Result.success(response)
                } else {
                    val adapter: JsonAdapter<ServiceErrorsResponse> =
                        moshi.adapter(ServiceErrorsResponse::class.java)
                    // Parses a peek of the whole body, not the 1024-byte peek, leaving the body unread.
                    val respErrors = adapter.fromJson(okHttpResponse.peekBody(Long.MAX_VALUE).source())

                    if (this.shouldRefreshToken(respErrors)) {
                        try {
                            this.tokenProvider.refreshAccessToken()
                        } catch (e: CancellationException) {
                            // Rethrown so that cancellation is not turned into a Result failure by
                            // the general catch below.
                            throw e
                        } catch (e: Exception) {
                            // The refresh error becomes the result, with no RetryOnceException.
                            return Result.failure(e)
                        }
                        // The EdgeError keeps the status, the parsed errors and the headers of the
                        // 401.
                        Result.failure(
                            RetryOnceException(
                                EdgeError(
                                    statusCode = response.status,
                                    serviceErrorResponse = respErrors,
                                    headers = response.headers,
                                ),
                            ),
                        )
                    } else {
                        Result.success(response)
                    }
                }
            } catch (e: CancellationException) {
                throw e
            } catch (_: Throwable) {
                Result.success(response)
            }
        }
        return Result.success(response)
    }
}
