/*
 * Turns a failed SdkResponse into an EdgeError by offering it to a list of checks. Each check
 * returns an error or null. This class appends two checks after the base class's own checks.
 */
package com.jalnovo.sdk.edge.response.common.handler

import com.jalnovo.sdk.edge.response.SdkResponse
import com.jalnovo.sdk.edge.response.error.EdgeError
import com.jalnovo.sdk.edge.response.internal.handler.InternalCommonErrorsHandler
import com.jalnovo.sdk.service.ServiceErrorsResponse

internal class CommonErrorsHandler : InternalCommonErrorsHandler() {
    private fun temporarilyUnavailableErrorHandler(response: SdkResponse, serviceErrorsResponse: ServiceErrorsResponse?): EdgeError? {
        // Any 5xx status is labelled "temporarilyUnavailable" and carries the parsed service
        // errors and the headers.
        return if (response.status in 500..599) {
            EdgeError(response.status, serviceErrorsResponse, "temporarilyUnavailable", response.headers)
        } else {
            null
        }
    }
    private fun unexpectedErrorHandler(response: SdkResponse, serviceErrorsResponse: ServiceErrorsResponse?): EdgeError? {
        // This is the catch-all for any status of 400 or above, so a 503 also matches it.
        return if (response.status >= 400) {
            EdgeError(response.status, serviceErrorsResponse, "unexpectedError", response.headers)
        } else {
            null
        }
    }
    /**
     * The order places the base checks first, then the 5xx check, then the catch-all.
     */
    override fun getErrorHandlers(): List<(SdkResponse, ServiceErrorsResponse?) -> EdgeError?> =
        super.getErrorHandlers() + listOf(
            ::temporarilyUnavailableErrorHandler,
            ::unexpectedErrorHandler
        )
}
