package com.jalnovo.sdk.edge.response.internal.handler

import com.jalnovo.sdk.edge.response.ResponseHandler
import com.jalnovo.sdk.edge.response.SdkResponse
import com.jalnovo.sdk.edge.response.error.EdgeError
import com.jalnovo.sdk.internal.edge.moshi.MoshiBuilderFactory
import com.jalnovo.sdk.internal.edge.response.InternalSdkResponse
import com.jalnovo.sdk.service.ErrorReasonAdapterFactory
import com.jalnovo.sdk.service.ServiceErrorsResponse
import com.squareup.moshi.Moshi
import java.net.HttpURLConnection

/**
 * Inspects an http response to see if it represents an error
 * from the service.  If so, parses the response body and returns an EdgeError
 * as a failed result.
 *
 * Relies on the response status for the http error code.  Relies on the response body
 * for the parsed service error.
 */

internal class ServiceErrorsHandler(
    private val moshi: Moshi = MoshiBuilderFactory.createNewMoshiBuilder(
        listOf(
            ErrorReasonAdapterFactory()
        )
    )
        .build()
) : ResponseHandler {

    companion object

    /**
     * Any 5xx status maps to "server-error"; unlisted codes such as 418 fall back to
     * "failed-service-request".
     */
    private fun getErrorCase(code: Int): String {
        return when (code) {
            HttpURLConnection.HTTP_BAD_REQUEST -> "invalid-request"
            HttpURLConnection.HTTP_UNAUTHORIZED -> "unauthorized"
            HttpURLConnection.HTTP_FORBIDDEN -> "forbidden"
            HttpURLConnection.HTTP_NOT_FOUND -> "not-found"
            HttpURLConnection.HTTP_CONFLICT -> "conflict"
            422 -> "unprocessable-entity"
            429 -> "forbidden"

            in 500..599 -> "server-error"
            else -> "failed-service-request"
        }
    }

    /**
     * Returns a failure when the response status is 400 or above and the raw response is available,
     * otherwise a success holding the response itself.
     */
    override suspend fun handleResponse(response: SdkResponse): Result<SdkResponse> {
        // Only an InternalSdkResponse carries the raw response, so any other response passes
        // through as a success even with an error status.
        val rawResponse = (response as? InternalSdkResponse)?.rawResponse
        return if (response.status >= 400 && rawResponse != null) {
            try {
                // The request has failed, so complete with a Throwable; a blank body yields no parsed errors

                val serviceErrorsResponse = if (!rawResponse.peekBody(1024).string().isBlank()) {
                    // peekBody reads at most 1024 bytes without consuming the body, so the full
                    // source is still available to parse here.
                    moshi
                        .adapter(ServiceErrorsResponse::class.java)
                        .fromJson(rawResponse.body!!.source())
                } else {
                    null
                }

                // A null serviceErrorsResponse (blank body) still yields an EdgeError with the
                // status and headers.
                val serviceExceptionBuilder = EdgeError(
                    response.status,
                    serviceErrorsResponse,
                    getErrorCase(response.status),
                    response.headers
                )

                Result.failure(serviceExceptionBuilder)
            } catch (e: Exception) {
                // A parse or read failure becomes the result itself, so the caller gets that
                // exception instead of an EdgeError.
                Result.failure(e)
            }
        } else {
            // Statuses below 400 are never treated as errors here.
            Result.success(response)
        }
    }
}
