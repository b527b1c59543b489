/*
 * Turns failed HTTP responses into typed EdgeError failures. handleResponse peeks at the body of
 * any response with status 400 or above and decodes it with Moshi into a ServiceErrorsResponse. It
 * then passes the status, headers and decoded errors to each handler from getErrorHandlers in
 * order. The first handler that returns an EdgeError sets the errorCase; if none match, the
 * response passes through as a success. The companion lists hold the code and description patterns
 * that each handler compares through matchesServiceError.
 */
package com.jalnovo.sdk.edge.response.internal.handler

import com.jalnovo.sdk.edge.response.ResponseHandler
import com.jalnovo.sdk.edge.response.SdkResponse
import com.jalnovo.sdk.edge.response.error.EdgeError
import com.jalnovo.sdk.internal.edge.moshi.MoshiBuilderFactory
import com.jalnovo.sdk.internal.edge.response.InternalSdkResponse
import com.jalnovo.sdk.service.ErrorReason
import com.jalnovo.sdk.service.ErrorReasonAdapterFactory
import com.jalnovo.sdk.service.ServiceError
import com.jalnovo.sdk.service.ServiceErrorsResponse
import com.squareup.moshi.Moshi
import java.net.HttpURLConnection
import kotlin.reflect.KFunction2
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.asResponseBody

open class InternalCommonErrorsHandler(
    private val moshi: Moshi = MoshiBuilderFactory.createNewMoshiBuilder(listOf(ErrorReasonAdapterFactory())).build()
): ResponseHandler {

    /**
     * Order matters here because handleResponse keeps the first non-null result, so a response
     * matching several handlers gets the errorCase of the earliest one.
     */
    internal val errorHandlers: List<KFunction2<SdkResponse, ServiceErrorsResponse?, EdgeError?>> = listOf(
        ::locationNotAllowedErrorHandler,
        ::requestTemporarilyBlockedErrorHandler,
        ::requestTemporarilyThrottledErrorHandler,
        ::serviceCapacityErrorHandler,
        ::upgradeRequiredErrorHandler,
        ::authenticationExpiredErrorHandler,
        ::clientUnsupportedFeatureErrorHandler,
    )

    /**
     * Subclasses can override this to add, drop or reorder handlers; handleResponse calls it on
     * every failed response it parses.
     */
    open fun getErrorHandlers(): List<(SdkResponse, ServiceErrorsResponse?) -> EdgeError?> = errorHandlers

    internal fun clientUnsupportedFeatureErrorHandler(
        response: SdkResponse, resp: ServiceErrorsResponse?
    ): EdgeError? {
        // There is no status check, so a match on the decoded code alone is enough.
        return if (isErrorInstance(resp, CLIENT_UNSUPPORTED_FEATURE_SERVICE_ERRORS)) {
            EdgeError(response.status, resp, "unsupportedFeature", response.headers)
        } else null
    }

    internal fun authenticationExpiredErrorHandler(
        response: SdkResponse, resp: ServiceErrorsResponse?
    ): EdgeError? {
        // Matches "invalid_grant" only with the description "expired-token", while
        // "token.service.invalid.grant" matches whatever description comes with it.
        return if (isErrorInstance(resp, AUTHENTICATION_EXPIRED_SERVICE_ERRORS)) {
            EdgeError(response.status, resp, "authenticationExpired", response.headers)
        } else null
    }
    internal fun upgradeRequiredErrorHandler(
        response: SdkResponse, resp: ServiceErrorsResponse?
    ): EdgeError? {
        return if (isErrorInstance(resp, UPGRADE_REQUIRED_SERVICE_ERRORS)) {
            EdgeError(response.status, resp, "upgradeRequired", response.headers)
        } else null
    }

    internal fun serviceCapacityErrorHandler(
        response: SdkResponse, resp: ServiceErrorsResponse?
    ): EdgeError? {
        // This depends only on status 503 and the exact header value, so it can match even when
        // the body was blank and resp is null.
        return if (response.status == HttpURLConnection.HTTP_UNAVAILABLE && response.headers.find("x-dss-edge") == "capacity.rejected") {
            EdgeError(response.status, resp, "serviceCapacity", response.headers)
        } else null
    }

    internal fun requestTemporarilyThrottledErrorHandler(
        response: SdkResponse, resp: ServiceErrorsResponse?
    ): EdgeError? {
        // All three must hold: status 429, an X-Rate-Limit-Duration header in any letter case, and
        // a "throttled" code in the body.
        return if (response.status == 429 && response.headers.any { it.key.equals("X-Rate-Limit-Duration", true) } &&
            isErrorInstance(resp, TEMPORARILY_THROTTLED_SERVICE_ERRORS)
        ) {
            EdgeError(response.status, resp, "temporarilyThrottled", response.headers)
        } else null
    }

    internal fun requestTemporarilyBlockedErrorHandler(
        response: SdkResponse, resp: ServiceErrorsResponse?
    ): EdgeError? {
        return if (response.status == HttpURLConnection.HTTP_FORBIDDEN && isErrorInstance(resp, REQUEST_TEMPORARILY_BLOCKED_SERVICE_ERRORS)) {
            EdgeError(response.status, resp, "requestTemporarilyBlocked", response.headers)
        } else null
    }

    internal fun locationNotAllowedErrorHandler(
        response: SdkResponse, resp: ServiceErrorsResponse?
    ): EdgeError? {
        // Example: status 400 with errors [{code "unauthorized_client", description
        // "forbidden-location"}] matches, but the same code with another description does not,
        // because that entry carries a description.
        return if (response.status == HttpURLConnection.HTTP_BAD_REQUEST && isErrorInstance(resp, LOCATION_NOT_ALLOWED_SERVICE_ERRORS)) {
            EdgeError(response.status, resp, "locationNotAllowed", response.headers)
        } else null
    }

    override suspend fun handleResponse(response: SdkResponse): Result<SdkResponse> {
        // Only InternalSdkResponse exposes the OkHttp response; any other SdkResponse skips body
        // parsing and always succeeds.
        val internal = response as? InternalSdkResponse
        val rawResponse = internal?.rawResponse

        if (response.status >= 400 && rawResponse != null) {
            // peekBody reads at most 1024 bytes without consuming the body, so the text used for
            // the checks below and for the fallback description may be cut short.
            val responseString = rawResponse.peekBody(1024).string()
            return runCatching {
                val resp = when {
                    // Blank bodies and bare "{}" or "{[]}" bodies decode to null, which leaves
                    // only the status and header based handlers able to match.
                    responseString.isNotBlank() && !regex.matches(responseString) -> {
                        // Parsing works on a clone of the buffered bytes, so the original body
                        // stays unread; a null body throws here and ends in the generic fallback.
                        val body = copy(rawResponse.body)

                        // A body with canonicalCode and correlationId is read as a single
                        // ServiceError and wrapped in a one-item list, so the handlers see the
                        // same shape either way.
                        if (responseString.contains("canonicalCode") && responseString.contains("correlationId")) {
                            val serviceError = moshi.adapter(ServiceError::class.java).fromJson(body.source())
                            serviceError?.let { error -> ServiceErrorsResponse(listOf(error)) }
                        } else {
                            moshi.adapter(ServiceErrorsResponse::class.java).fromJson(body.source())
                        }
                    }
                    else -> null
                }

                // asSequence stops at the first handler that returns non-null, so the handlers
                // after it are never invoked.
                val edgeError = getErrorHandlers().asSequence().mapNotNull { it.invoke(response, resp) }.firstOrNull()
                if(edgeError != null) {
                    val newStatus = response.status
                    // Because runCatching is inline, this return exits handleResponse directly.
                    return Result.failure(
                        EdgeError(newStatus, resp, edgeError.errorCase, response.headers)
                    )
                }
                // When no handler matched, the error response is passed on as a success.
                return Result.success(response)
            }.getOrElse {
                // This runs when decoding or a handler throws: the failure carries code "error",
                // the peeked text as its description, and no errorCase.
                return Result.failure(EdgeError(response.status, ServiceErrorsResponse(listOf(ServiceError(code = "error", description = responseString))), headers = response.headers))
            }
        } else {
            return Result.success(response)
        }
    }

    private fun copy(body: ResponseBody?): ResponseBody {
        // clone copies only the bytes already held in the source's buffer, not the rest of the
        // stream.
        val data = body!!.source().buffer.clone()
        return data.asResponseBody(body.contentType(), body.contentLength())
    }

    /**
     * The pattern entry sets the strictness: if it has a description, both code and description
     * must be equal; if not, the code alone is enough.
     */
    private fun matchesServiceError(entry: ServiceError, error: ErrorReason): Boolean =
        entry.description?.let { entry.code == error.code && it == error.description } ?: (entry.code == error.code)

    private fun isErrorInstance(serviceErrorsResponse: ServiceErrorsResponse?, errorMatches: List<ServiceError>): Boolean {
        // Returns true when any decoded error matches any pattern; a null response or a null error
        // list gives false.
        return serviceErrorsResponse?.errors?.any { error ->
            errorMatches.any { value -> matchesServiceError(value, error) }
        } ?: false
    }

    companion object {
        // Matches a body that is only "{}" or "{[]}", with optional whitespace
        private val regex = "^\\{\\s*(|\\[\\s*\\])\\s*\\}$".toRegex()


        /**
         * Mixes exact code and description pairs with code-only entries, which match whatever
         * description comes back.
         */
        private val LOCATION_NOT_ALLOWED_SERVICE_ERRORS = listOf(
            ServiceError(code = "unauthorized_client", description = "unknown-location"),
            ServiceError(code = "unauthorized_client", description = "unreliable-location"),
            ServiceError(code = "unauthorized_client", description = "forbidden-location"),
            ServiceError(code = "token.service.unauthorized.client"),
            ServiceError(code = "idp.error.registration.country-not-allowed")
        )

        private val REQUEST_TEMPORARILY_BLOCKED_SERVICE_ERRORS = listOf(ServiceError(code = "forbidden"))

        private val TEMPORARILY_THROTTLED_SERVICE_ERRORS = listOf(ServiceError(code = "throttled"))

        private val UPGRADE_REQUIRED_SERVICE_ERRORS = listOf(ServiceError(code = "platform.client.upgrade.required"))

        private val AUTHENTICATION_EXPIRED_SERVICE_ERRORS = listOf(
            ServiceError(code = "invalid_grant", description = "expired-token"),
            ServiceError(code = "token.service.invalid.grant")
        )

        private val CLIENT_UNSUPPORTED_FEATURE_SERVICE_ERRORS = listOf(
            ServiceError(code = "client.unsupported-feature")
        )
    }
}
