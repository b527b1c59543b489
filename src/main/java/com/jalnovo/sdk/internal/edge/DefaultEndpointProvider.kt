/*
 * Looks up an endpoint by service category and name by running the supplied function on the given
 * dispatcher, returning whatever it yields, including null.
 */
package com.jalnovo.sdk.internal.edge

import com.jalnovo.sdk.edge.request.data.Endpoint
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class DefaultEndpointProvider(
    private val dispatcher: CoroutineDispatcher,
    private val provideEndpoint: (serviceCategory: String, endpoint: String) -> Endpoint?
) : EndpointProvider {

    override suspend fun getEndpoint(serviceCategory: String, endpointName: String): Endpoint? {
        return withContext(dispatcher) { provideEndpoint(serviceCategory, endpointName) }
    }
}
