package com.jalnovo.sdk.internal.edge

import com.jalnovo.sdk.edge.request.data.Endpoint

/**
 * Finds a service's endpoint by name; null when the service has no such endpoint.
 */
interface EndpointProvider {
    suspend fun getEndpoint(serviceCategory: String, endpointName: String): Endpoint?
}
