package com.jalnovo.sdk.internal.configuration

import com.jalvivik.core.networking.Link
import com.jalnovo.sdk.edge.request.data.ConfigurationEndpoint
import com.jalnovo.sdk.service.InvalidArgumentException

/**
 * The client part of a service configuration: its endpoints by name, its extras, and the headers
 * the configuration provider attaches before a call.
 */
interface ServiceClientDefinition {
    val baseUrl: String
    val endpoints: Map<String, ConfigurationEndpoint>
    val extras: ClientExtras
    var headers: Map<String, String>

    fun containsKey(key: String): Boolean = endpoints.containsKey(key)

    /**
     * The endpoint as a [Link] carrying the client's headers after its own; rel names the
     * endpoint. An unknown key throws [InvalidArgumentException].
     */
    fun getLink(key: String, serviceName: String? = null): Link {
        val endpoint = endpoints[key]
            ?: throw InvalidArgumentException.init("bad.endpoint.name", "No endpoint $key in ${serviceName ?: "service"} configuration")
        return Link(
            href = endpoint.href,
            method = endpoint.method.name,
            headers = endpoint.headers.associate { it.key to it.value } + headers,
            optionalHeaders = endpoint.optionalHeaders,
            ttl = endpoint.ttl.toLong(),
            timeout = endpoint.timeout.toLong(),
            readTimeout = endpoint.readTimeout.toLong(),
            writeTimeout = endpoint.writeTimeout.toLong(),
            connectTimeout = endpoint.connectTimeout.toLong(),
            rel = key
        )
    }
}
