/*
 * Fills in the API key for requests that carry an Authorization header template, replacing each
 * "{apiKey}" placeholder in that header's value; requests without the header pass through
 * unchanged.
 */
package com.jalnovo.sdk.internal.device.requestPreparers

import com.jalnovo.sdk.edge.request.RequestPreparer
import com.jalnovo.sdk.edge.request.SdkRequest

class ApiKeyRequestPreparer(private val apiKey: String) : RequestPreparer {
    override suspend fun prepareRequest(sdkRequest: SdkRequest): Result<SdkRequest> {

        val existing = sdkRequest.headers.find { it.key.equals("Authorization", ignoreCase = true) }
        if (existing != null) {
            // Only the first case-insensitive match is rewritten, and it is re-added under the
            // exact name "Authorization".
            sdkRequest.headers.remove(existing.key)
            sdkRequest.headers.add("Authorization", existing.value.replace("{apiKey}", apiKey))

        }

        return Result.success(sdkRequest)
    }
}
