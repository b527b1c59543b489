/*
 * Adds an X-Internal-User-Agent header to each request, using the given value or BAMSDK when none
 * was given, and returns that request as success.
 */
package com.jalnovo.sdk.internal.edge

import com.jalnovo.sdk.edge.request.RequestPreparer
import com.jalnovo.sdk.edge.request.SdkRequest

public class InternalUserAgentPreparer(private val internalUserAgent: String? = null) : RequestPreparer {
    override suspend fun prepareRequest(sdkRequest: SdkRequest): Result<SdkRequest> {
        sdkRequest.headers.add("X-Internal-User-Agent", internalUserAgent ?: "BAMSDK")
        return Result.success(sdkRequest)
    }

    private companion object
}
