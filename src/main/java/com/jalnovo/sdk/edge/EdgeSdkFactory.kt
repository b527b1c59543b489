/*
 * Assembles a DefaultEdgeSdk around the OkHttpClient given to the factory, putting a default in
 * place of each optional collaborator the caller leaves null. The token and endpoint defaults are
 * built from the private functions at the end, which throw IllegalStateException through error().
 * An SDK created without those providers therefore fails only when a token or endpoint is actually
 * requested. Each createEdgeSdk call builds a new client, middleware factory and instance id.
 */
package com.jalnovo.sdk.edge

import com.jalnovo.sdk.edge.request.common.DefaultTokenProvider
import com.jalnovo.sdk.edge.request.common.ITokenProvider
import com.jalnovo.sdk.edge.request.common.IUuidGenerator
import com.jalnovo.sdk.edge.request.common.MiddlewareFactory
import com.jalnovo.sdk.edge.request.data.Endpoint
import com.jalnovo.sdk.edge.request.data.RequestStrategy
import com.jalnovo.sdk.edge.request.data.RequestStrategyType
import com.jalnovo.sdk.internal.edge.DefaultEdgeClient
import com.jalnovo.sdk.internal.edge.DefaultEndpointProvider
import com.jalnovo.sdk.internal.edge.DispatcherProvider
import com.jalnovo.sdk.internal.edge.EndpointProvider
import com.jalnovo.sdk.internal.edge.ICommonHeadersProvider
import com.jalnovo.sdk.internal.edge.moshi.MoshiBuilderFactory
import com.squareup.moshi.Moshi
import java.util.UUID
import okhttp3.OkHttpClient

class EdgeSdkFactory(private val okHttpClient: OkHttpClient) {
    private val moshi: Moshi = MoshiBuilderFactory.createNewMoshiBuilder()
        .build()
    private val dispatcherProvider: DispatcherProvider = DispatcherProvider.Default

    /**
     * The default provider's lookup function always throws, so a caller-supplied provider is
     * needed for any request that resolves an endpoint.
     */
    private fun buildEndpointProviderIfNotPresent(endpointProvider: EndpointProvider?): EndpointProvider = endpointProvider ?: DefaultEndpointProvider(
        dispatcherProvider.ioDispatcher,
        ::throwMissingEndpoint
    )

    private fun buildTokenProviderIfNotPresent(tokenProvider: ITokenProvider?): ITokenProvider = tokenProvider ?: DefaultTokenProvider(
        ::throwMissingAccessToken,
        ::throwMissingRefreshAccessToken
    )

    fun createEdgeSdk(
        commonHeadersProvider: ICommonHeadersProvider? = null,
        endpointProvider: EndpointProvider? = null,
        tokenProvider: ITokenProvider? = null,
        uuidGenerator: IUuidGenerator? = null,
        requestStrategiesProvider: () -> Map<RequestStrategyType, RequestStrategy> = ::emptyRequestStrategies
    ): EdgeSdk {
        val edgeClient = DefaultEdgeClient(okHttpClient)
        // Shadows the parameter with a non-null provider that is handed to the middleware factory.
        val tokenProvider = buildTokenProviderIfNotPresent(tokenProvider)
        val middlewareFactory = MiddlewareFactory(
            tokenProvider = tokenProvider,
            commonHeadersProvider = commonHeadersProvider,
            requestStrategiesProvider = requestStrategiesProvider
        )
        // Uses a random UUID string when uuidGenerator is null.
        val sdkId = uuidGenerator?.generate() ?: UUID.randomUUID().toString()
        val endpointProvider = buildEndpointProviderIfNotPresent(endpointProvider)

        return DefaultEdgeSdk(
            edgeClient = edgeClient,
            middlewareFactory = middlewareFactory,
            sdkInstanceId = sdkId,
            endpointProvider = endpointProvider,
            commonHeadersProvider = commonHeadersProvider
        )
    }

    companion object
}

/**
 * Default for requestStrategiesProvider, which supplies no strategies.
 */
private fun emptyRequestStrategies(): Map<RequestStrategyType, RequestStrategy> = emptyMap()

/**
 * Never returns; the declared return type only lets it stand in for a token-supplying function.
 */
private fun throwMissingAccessToken(): String? = error("Access token has been requested when no token provider was supplied via the EdgeSdkFactory")

private fun throwMissingRefreshAccessToken(): Unit = error("Refresh access token has been requested when no token provider was supplied via the EdgeSdkFactory")

/**
 * Ignores both arguments and always throws.
 */
private fun throwMissingEndpoint(endpoint: String, userToken: String): Endpoint = error("Endpoint has been requested when no endpoint provider was supplied via the EdgeSdkFactory")
