package com.jalnovo.sdk.plugin

import com.jalnovo.sdk.edge.request.SdkRequest
import com.jalnovo.sdk.edge.request.common.MiddlewareFactory
import com.jalnovo.sdk.edge.response.SdkResponse
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.internal.edge.EndpointProvider

/**
 * The extension through which the SDK's own services send edge requests: the edge SDK's
 * endpoints and middleware, and execution of a request with its response read by the given block
 * (with the transaction and dust event, the call is also logged to the transaction's edge log).
 */
interface EdgeRequestExecutor : Extension {
    val endpointProvider: EndpointProvider

    val middlewareFactory: MiddlewareFactory

    suspend fun <T> execute(request: SdkRequest, responseHandler: (SdkResponse) -> T): T

    suspend fun <T> execute(
        transaction: ServiceTransaction,
        request: SdkRequest,
        dustEvent: String,
        responseHandler: (SdkResponse) -> T
    ): T
}
