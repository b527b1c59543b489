/*
 * Delegates request execution to the EdgeSdk held by the container, appending an internal user
 * agent preparer to each request's preparers first. The SDK is read lazily, and both
 * endpointProvider and middlewareFactory forward to it on every access.
 */
package com.jalnovo.sdk.internal.edge

import com.jalnovo.sdk.edge.EdgeSdk
import com.jalnovo.sdk.edge.EdgeSdkContainer
import com.jalnovo.sdk.edge.request.SdkRequest
import com.jalnovo.sdk.edge.request.common.MiddlewareFactory
import com.jalnovo.sdk.edge.response.SdkResponse
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.plugin.EdgeRequestExecutor

class DefaultEdgeRequestExecutor(private val edgeSdkContainer: EdgeSdkContainer) : EdgeRequestExecutor {

    /**
     * Read on first use rather than at construction, so the container may be filled in after this
     * executor is created.
     */
    private val edgeSdk: EdgeSdk by lazy { edgeSdkContainer.edgeSdk }

    // Appended to every request's preparers so the internal user agent is always set
    private val internalUserAgentPreparer: InternalUserAgentPreparer = InternalUserAgentPreparer()

    override val endpointProvider: EndpointProvider
        get() = edgeSdk.endpointProvider

    override val middlewareFactory: MiddlewareFactory
        get() = edgeSdk.middlewareFactory

    override suspend fun <T> execute(
        request: SdkRequest,
        responseHandler: (SdkResponse) -> T
    ): T {
        // copy gives the SDK a new request with the preparer placed last in its list, leaving the
        // caller's request unchanged.
        return edgeSdk.execute(
            request.copy(requestPreparers = request.requestPreparers + internalUserAgentPreparer),
            responseHandler
        )
    }

    override suspend fun <T> execute(
        transaction: ServiceTransaction,
        request: SdkRequest,
        dustEvent: String,
        responseHandler: (SdkResponse) -> T
    ): T {
        return edgeSdk.executeWithAsh(
            transaction,
            request.copy(requestPreparers = request.requestPreparers + internalUserAgentPreparer),
            dustEvent,
            true,
            responseHandler
        )
    }
}
