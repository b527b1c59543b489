/*
 * Exposes the raw HTTP body as a readable stream on the response. Only InternalSdkResponse
 * instances succeed.
 */
package com.jalnovo.sdk.edge.response.common.handler

import com.jalnovo.sdk.edge.response.ResponseHandler
import com.jalnovo.sdk.edge.response.SdkResponse
import com.jalnovo.sdk.internal.edge.response.DefaultInternalSdkResponse
import com.jalnovo.sdk.internal.edge.response.InternalSdkResponse

class DataEdgeResponseHandler : ResponseHandler {

    override suspend fun handleResponse(response: SdkResponse): Result<SdkResponse> {
        if (response is InternalSdkResponse) {
            response.rawResponse?.let {
                // Throws NullPointerException if a raw response exists but has no body.
                val source = it.body!!.source()
                // Reassign response data
                val newResponse = (response as DefaultInternalSdkResponse).copy(
                    responseData = source
                )
                // Returns a copy that holds the body's source; the original response is left
                // unchanged.
                return Result.success(newResponse)
            }

            // If there is no raw response, the response passes through untouched.
            return Result.success(response)
        }

        // Any response that is not an InternalSdkResponse fails with a bare Throwable.
        return Result.failure(Throwable())
    }
}
