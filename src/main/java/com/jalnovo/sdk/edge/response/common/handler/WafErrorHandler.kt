/*
 * Recognises a 403 whose content-type is exactly text/html and which has no x-request-id header.
 * Such a response becomes an EdgeError with the code request.blocked and the errorCase
 * requestBlocked, and every other response passes through.
 */
package com.jalnovo.sdk.edge.response.common.handler

import com.jalnovo.sdk.edge.response.ResponseHandler
import com.jalnovo.sdk.edge.response.SdkResponse
import com.jalnovo.sdk.edge.response.error.EdgeError
import com.jalnovo.sdk.service.ErrorReason
import com.jalnovo.sdk.service.ServiceError
import com.jalnovo.sdk.service.ServiceErrorsResponse
import java.net.HttpURLConnection

class WafErrorHandler : ResponseHandler {
    private fun isWafBlockedIpResponse(response: SdkResponse): Boolean {
        if (response.status == HttpURLConnection.HTTP_FORBIDDEN) {
            val contentType = response.headers.find("content-type")
            // Exact match only, so a value such as text/html; charset=utf-8 does not count.
            if (contentType == "text/html") {
                val requestId = response.headers.find("x-request-id")
                // A 403 HTML response that carries x-request-id passes through.
                return requestId == null
            }
        }
        return false
    }

    override suspend fun handleResponse(response: SdkResponse): Result<SdkResponse> {
        return if (isWafBlockedIpResponse(response)) {
            val errorResponse = ServiceErrorsResponse(listOf(ServiceError(code = "request.blocked")))

            // Positional arguments are the status, the error list built above, the errorCase and
            // the original headers.
            Result.failure(EdgeError(response.status, errorResponse, "requestBlocked", response.headers))
        } else {
            Result.success(response)
        }
    }
}
