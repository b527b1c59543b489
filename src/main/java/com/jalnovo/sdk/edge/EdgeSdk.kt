/*
 * Contract for running SdkRequests as suspending calls that report the outcome as a Result, with
 * access to the endpoint provider and middleware factory.
 */
package com.jalnovo.sdk.edge

import com.jalnovo.sdk.edge.request.SdkRequest
import com.jalnovo.sdk.edge.request.common.MiddlewareFactory
import com.jalnovo.sdk.edge.response.SdkResponse
import com.jalnovo.sdk.internal.edge.EndpointProvider

interface EdgeSdk {
    suspend fun executeRequest(sdkRequest: SdkRequest): Result<SdkResponse>

    val endpointProvider: EndpointProvider

    val middlewareFactory: MiddlewareFactory
}
