package com.jalnovo.sdk.internal.graphql

import com.jalvivik.core.networking.converters.Converter
import com.jalnovo.sdk.content.GraphQlResponse
import com.jalnovo.sdk.edge.request.RequestPreparer
import com.jalnovo.sdk.internal.configuration.ServicesConfiguration
import com.jalvivik.core.networking.Link
import com.jalnovo.sdk.internal.service.ResponseWithRegionAndDate
import com.jalnovo.sdk.internal.service.ServiceTransaction
import java.lang.reflect.Type

/**
 * The lowest level of access to a GraphQl service endpoint.
 */
interface GraphQlClient {

    /**
     * Perform a GraphQl query against a GraphQl service endpoint.
     *
     * @param transaction Service transaction for the request.
     * @param request Generated GraphQl document object which can be serialized to send to
     * the service.
     * @param requestPreparers Set of request preparers that will be applied to the request.
     * @param addAuthorizationHeaderPreparer Add the default authorization header preparer when
     * authorization is required by the implementor of the client. False to add a
     * commonHeaderPreparer.
     * @param dustEvent Name of the Dust event to be sent to the Dust client.
     * @param type The [Type] of the expected response data DTO. [RequestVariables] should
     * match the variables accepted by the GraphQl query. [Response] should be
     * annotated to deserialize response JSON into DTO properly.
     * @param deserializationConverterOverride Override default converter with one that can be
     * used for deserialization into the Response type.
     * @param block Picks the service link of the request from the configured services
     **/
    suspend fun <RequestVariables, Response> query(
        transaction: ServiceTransaction,
        request: GraphQlRequest<RequestVariables>,
        requestPreparers: List<RequestPreparer>,
        addAuthorizationHeaderPreparer: Boolean,
        dustEvent: String,
        type: Type,
        deserializationConverterOverride: Converter? = null,
        block: (ServicesConfiguration) -> Link
    ): ResponseWithRegionAndDate<GraphQlResponse<Response>>
}
