package com.jalnovo.sdk.edge.request.common

import com.jalnovo.sdk.edge.request.OptionalHeaderResolvingPreparer
import com.jalnovo.sdk.edge.request.RequestPreparer
import com.jalnovo.sdk.edge.request.common.preparer.AuthorizationHeaderPreparer
import com.jalnovo.sdk.edge.request.common.preparer.CommonHeadersPreparer
import com.jalnovo.sdk.edge.request.data.RequestStrategy
import com.jalnovo.sdk.edge.request.data.RequestStrategyType
import com.jalnovo.sdk.edge.response.ResponseHandler
import com.jalnovo.sdk.edge.response.common.handler.CommonErrorsHandler
import com.jalnovo.sdk.edge.response.common.handler.DataEdgeResponseHandler
import com.jalnovo.sdk.edge.response.common.handler.RefreshAccessTokenHandler
import com.jalnovo.sdk.edge.response.common.handler.RetryHandler
import com.jalnovo.sdk.edge.response.common.handler.RetryUnauthorizedTokenHandler
import com.jalnovo.sdk.edge.response.common.handler.WafErrorHandler
import com.jalnovo.sdk.edge.response.internal.handler.ServiceErrorsHandler
import com.jalnovo.sdk.internal.edge.ICommonHeadersProvider

/**
 * Builds the middleware of edge requests: the preparers that add the common headers and the
 * access token, and the handlers that read a response (retry once with a refreshed token after an
 * invalid-token 401, blocked requests, common and service errors, the body, a token refresh the
 * service asks for, retries of the request strategy).
 */
class MiddlewareFactory(
    private val tokenProvider: ITokenProvider,
    private val commonHeadersProvider: ICommonHeadersProvider?,
    private val requestStrategiesProvider: () -> Map<RequestStrategyType, RequestStrategy> = { emptyMap() }
) {
    fun commonHeaderPreparer(): RequestPreparer = CommonHeadersPreparer(commonHeadersProvider)

    fun authorizationHeaderPreparer(): RequestPreparer = AuthorizationHeaderPreparer(tokenProvider)

    fun optionalHeaderResolvingPreparer(templateMap: Map<String, String>): RequestPreparer =
        OptionalHeaderResolvingPreparer(templateMap)

    fun defaultRequestPreparers(): List<RequestPreparer> = listOf(commonHeaderPreparer(), authorizationHeaderPreparer())

    /**
     * The preparers of dictionary-style requests (DRM, dictionaries): the default ones.
     */
    fun dictionaryMiddlewareModels(): List<RequestPreparer> = defaultRequestPreparers()

    fun retryUnauthorizedTokenHandler(): ResponseHandler = RetryUnauthorizedTokenHandler(tokenProvider)

    fun wafErrorHandler(): ResponseHandler = WafErrorHandler()

    fun refreshAccessTokenHandler(): ResponseHandler = RefreshAccessTokenHandler(tokenProvider)

    fun retryHandler(): ResponseHandler = RetryHandler(requestStrategiesProvider())

    fun defaultResponseHandlers(): List<ResponseHandler> = listOf(
        retryUnauthorizedTokenHandler(),
        wafErrorHandler(),
        retryHandler(),
        CommonErrorsHandler(),
        DataEdgeResponseHandler(),
        refreshAccessTokenHandler()
    )

    /**
     * The default handlers with the service errors of a failed response read into the failure.
     */
    fun defaultResponseAndServiceErrorsHandlers(): List<ResponseHandler> = listOf(
        retryUnauthorizedTokenHandler(),
        wafErrorHandler(),
        retryHandler(),
        ServiceErrorsHandler(),
        CommonErrorsHandler(),
        DataEdgeResponseHandler(),
        refreshAccessTokenHandler()
    )
}
