/*
 * Holds everything needed to send one edge request: target, headers, timeout, query, body, and the
 * preparer and response handler chains that run around it. Preparers such as
 * OptionalHeaderResolvingPreparer edit headers in place and return the same object.
 * optionalHeaders holds candidate headers; that preparer adds each one to headers once its tokens
 * are resolved.
 */
package com.jalnovo.sdk.edge.request

import com.jalnovo.sdk.edge.request.data.Endpoint
import com.jalnovo.sdk.edge.request.data.HttpMethod
import com.jalnovo.sdk.edge.request.data.IHeaders
import com.jalnovo.sdk.edge.request.data.IHttpRequestBody
import com.jalnovo.sdk.edge.request.data.QueryParam
import com.jalnovo.sdk.edge.request.data.RequestStrategy
import com.jalnovo.sdk.edge.request.data.RequestStrategyType
import com.jalnovo.sdk.edge.request.data.ServiceObservation
import com.jalnovo.sdk.edge.request.data.copyHeaders
import com.jalnovo.sdk.edge.response.ResponseHandler

/**
 * Open SDK Request object, used to store request data
 */
data class SdkRequest(
        val url: String,
        val method: HttpMethod,
        val headers: IHeaders,
        val completionTimeout: Int,
        val queryParams: List<QueryParam>,
        val body: IHttpRequestBody?,
        val serviceObservation: ServiceObservation,
        val requestPreparers: List<RequestPreparer>,
        val responseHandlers: List<ResponseHandler>,
        val requestStrategyType: RequestStrategyType? = null,
        val requestStrategy: RequestStrategy? = null,
        val optionalHeaders: IHeaders? = null
) {

    /**
     * Declared outside the constructor, so the data-class equals, hashCode and copy ignore it, and
     * a copy starts with false.
     */
    internal var useDefaultMiddleware: Boolean = false

    /**
     * Builds a request from an Endpoint with a new ServiceObservation each time; requireNotNull
     * throws IllegalArgumentException if copyHeaders returns null for headers, while null optional
     * headers pass through.
     */
    internal constructor(endpoint: Endpoint, queryParams: List<QueryParam>, requestPreparers: List<RequestPreparer>, responseHandlers: List<ResponseHandler>, body: IHttpRequestBody?) : this(
            endpoint.url,
            endpoint.method,
            requireNotNull(endpoint.headers.copyHeaders()),
            endpoint.completionTimeout,
            queryParams,
            body,
            ServiceObservation(),
            requestPreparers,
            responseHandlers,
            endpoint.requestStrategyType,
            endpoint.requestStrategy,
            endpoint.optionalHeaders.copyHeaders()
    )
}
