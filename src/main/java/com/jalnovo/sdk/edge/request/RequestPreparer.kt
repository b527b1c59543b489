package com.jalnovo.sdk.edge.request

/**
 * used to modify request
 */
interface RequestPreparer {
    /**
     * May change the given request in place and return that same instance.
     */
    suspend fun prepareRequest(sdkRequest: SdkRequest): Result<SdkRequest>
}
