/*
 * Runs GraphQL queries through the edge request executor. query resolves the location, builds the
 * list of header preparers and an SdkRequest whose body is the serialized request as JSON, then
 * hands it to the executor. The executor's response callback parses the body through parseGraphQl.
 * The EdgeRequestExecutor is fetched from the plugin registry on first use and then reused.
 * parseGraphQl turns a response with errors and no data into a ServiceException, and each result
 * carries the region and date headers of the response.
 */
package com.jalnovo.sdk.internal.graphql

import com.jalvivik.core.networking.converters.Converter
import com.jalnovo.sdk.content.GraphQlErrorReason
import com.jalnovo.sdk.content.GraphQlResponse
import com.jalnovo.sdk.edge.request.RequestPreparer
import com.jalnovo.sdk.edge.request.SdkRequest
import com.jalnovo.sdk.edge.request.data.QueryParam
import com.jalnovo.sdk.edge.request.data.ServiceObservation
import com.jalnovo.sdk.edge.request.data.StringRequestBody
import com.jalnovo.sdk.edge.request.data.copyHeaders
import com.jalnovo.sdk.edge.response.SdkResponse
import com.jalnovo.sdk.internal.configuration.ConfigurationProvider
import com.jalnovo.sdk.internal.configuration.ServicesConfiguration
import com.jalvivik.core.networking.Link
import com.jalnovo.sdk.internal.configuration.identityClientIdTemplateMap
import com.jalnovo.sdk.internal.graphql.requestPreparer.PlatformIdHeaderPreparer
import com.jalnovo.sdk.internal.location.LocationResolver
import com.jalnovo.sdk.internal.location.LocationSharingHeaderUpdater
import com.jalnovo.sdk.internal.service.ResponseWithRegionAndDate
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.plugin.EdgeRequestExecutor
import com.jalnovo.sdk.plugin.PluginRegistry
import com.jalnovo.sdk.service.ServiceException
import java.lang.reflect.Type
import javax.inject.Provider
import okio.BufferedSource
import unnamed.ParameterizedTypes
import kotlinx.coroutines.rx2.await
import unnamed.toEndpoint

/**
 * The converter given here serializes every request body, and it deserializes responses unless a
 * query passes an override converter.
 */
internal class DefaultGraphQlClient(
    private val configurationProvider: ConfigurationProvider,
    private val pluginRegistry: PluginRegistry,
    private val locationResolver: LocationResolver,
    private val locationSharingHeaderUpdater: LocationSharingHeaderUpdater,
    private val converter: Converter
) : GraphQlClient {

    /**
     * Resolved on the first access to edgeExecutor, so the plugin registry must hold an
     * EdgeRequestExecutor by the time the first query runs; later calls reuse the same instance.
     */
    private val edgeExecutor by lazy { resolveEdgeRequestExecutor() }

    internal fun <OUT> parseGraphQl(
        transaction: ServiceTransaction,
        converter: Converter,
        code: Int,
        bufferedSource: BufferedSource,
        type: Type
    ): GraphQlResponse<OUT> {
        // The type must be the parameterized GraphQlResponse type built by the caller; a null
        // deserialization result throws a NullPointerException through the non-null assertion.
        val graphQlResponse = converter.deserialize<GraphQlResponse<OUT>>(bufferedSource, type)!!

        // Errors only fail the call when data is null; a response with both data and errors is
        // returned with its errors kept. Each error becomes a GraphQlErrorReason whose code falls
        // back to "graphql-error" when extensions or its code is missing, and the HTTP code and
        // transaction id go into the exception.
        if (graphQlResponse.data == null && graphQlResponse.errors.isNotEmpty()) {
            throw ServiceException.create(
                code,
                transaction.id,
                graphQlResponse.errors.map { graphQlError ->
                    GraphQlErrorReason(
                        graphQlError.extensions?.code ?: "graphql-error",
                        graphQlError.message,
                        graphQlError.locations,
                        graphQlError.path
                    )
                }
            )
        }

        // Reached when errors are empty or data is present; if data is still null here, meaning
        // neither data nor errors, an IllegalStateException is raised.
        return graphQlResponse.data?.let { graphQlResponse }
            ?: error("The request completed successfully but the data field is null")
    }

    override suspend fun <RequestVariables, Response> query(
        transaction: ServiceTransaction,
        request: GraphQlRequest<RequestVariables>,
        requestPreparers: List<RequestPreparer>,
        addAuthorizationHeaderPreparer: Boolean,
        dustEvent: String,
        type: Type,
        deserializationConverterOverride: Converter?,
        block: (ServicesConfiguration) -> Link
    ): ResponseWithRegionAndDate<GraphQlResponse<Response>> {
        // Location is resolved first because its result feeds the location-sharing headers below;
        // the Rx result is awaited, suspending the coroutine.
        val location = locationResolver.getLocation(transaction, useMacads = false).await()

        // block picks the Link out of the services configuration, and the endpoint gives the url,
        // method, headers, timeout and strategy used for the SdkRequest.
        val serviceLink = configurationProvider.getServiceLink(transaction, block = block).toEndpoint()

        // Location headers and the identity client id entries are combined here and only applied
        // later, through the optional header resolving preparer.
        val headers = locationSharingHeaderUpdater.updateLocationHeaders(location) +
            configurationProvider.bootstrapConfiguration.identityClientIdTemplateMap()

        // Preparers run in this order: the caller's own first, then either the default preparers
        // (with authorization) or only the common header preparer, then the platform id header
        // preparer, with the optional header preparer last.
        val completeHeadersPreparer = requestPreparers +
            if (addAuthorizationHeaderPreparer) {
                edgeExecutor.middlewareFactory.defaultRequestPreparers()
            } else {
                listOf(edgeExecutor.middlewareFactory.commonHeaderPreparer())
            } +
            listOf(
                PlatformIdHeaderPreparer(
                    Provider { passThroughTransaction(transaction) },
                    configurationProvider
                ),
                edgeExecutor.middlewareFactory.optionalHeaderResolvingPreparer(headers)
            )

        // The operationName param is only added when debug logging is on. It is the dustEvent text
        // before the first colon, so "search:results" gives "search", and a dustEvent without a
        // colon is used whole.
        val queryParams = if (configurationProvider.bootstrapConfiguration.enableDebugLogging) {
            val operationName = dustEvent.substringBefore(":")
            listOf(
                QueryParam("operationName", operationName)
            )
        } else {
            emptyList()
        }

        // requireNotNull throws IllegalArgumentException if copying the link headers gives null;
        // each request gets its own new ServiceObservation.
        val sdkRequest = SdkRequest(
            url = serviceLink.url,
            method = serviceLink.method,
            headers = requireNotNull(serviceLink.headers.copyHeaders()),
            completionTimeout = serviceLink.completionTimeout,
            queryParams = queryParams,
            body = StringRequestBody(
                contentType = "application/json",
                stringContent = converter.serialize(request)
            ),
            serviceObservation = ServiceObservation(),
            requestPreparers = completeHeadersPreparer,
            responseHandlers = edgeExecutor.middlewareFactory.defaultResponseAndServiceErrorsHandlers(),
            requestStrategyType = serviceLink.requestStrategyType,
            requestStrategy = serviceLink.requestStrategy,
            optionalHeaders = serviceLink.optionalHeaders.copyHeaders(),
        )

        // The executor runs the request and calls the lambda with the SdkResponse; this is passed
        // so the companion helper can reach parseGraphQl and the client's default converter.
        return edgeExecutor.execute(transaction, sdkRequest, dustEvent) { sdkResponse ->
            handleGraphQlResponse<Response>(
                type,
                this,
                transaction,
                deserializationConverterOverride,
                sdkResponse
            )
        }
    }

    private fun resolveEdgeRequestExecutor(): EdgeRequestExecutor =
        pluginRegistry.getExtension(EdgeRequestExecutor::class.java)

    companion object {
        // Reads the body inside use, which closes it afterwards even when parsing throws; a null
        // body raises IllegalStateException. The requested type is wrapped as GraphQlResponse of
        // that type, an override converter wins over the client's, and the region and date
        // response headers fill the result.
        private fun <Response> handleGraphQlResponse(
            type: Type,
            client: DefaultGraphQlClient,
            transaction: ServiceTransaction,
            deserializationConverterOverride: Converter?,
            sdkResponse: SdkResponse
        ) =
            sdkResponse.responseData?.use { responseData ->
                val graphQlResponseType =
                    ParameterizedTypes.newParameterizedType(GraphQlResponse::class.java, type)

                val graphQl = client.parseGraphQl<Response>(
                    transaction,
                    deserializationConverterOverride ?: client.converter,
                    sdkResponse.status,
                    responseData,
                    graphQlResponseType
                )

                ResponseWithRegionAndDate(
                    response = graphQl,
                    region = sdkResponse.headers.find("x-bamtech-region"),
                    date = sdkResponse.headers.find("date")
                )
            } ?: error("The request returned a null body")

        // Returns the transaction unchanged; wrapped in a Provider for PlatformIdHeaderPreparer,
        // it hands back the same transaction on every get.
        private fun passThroughTransaction(serviceTransaction: ServiceTransaction) =
            serviceTransaction
    }
}
