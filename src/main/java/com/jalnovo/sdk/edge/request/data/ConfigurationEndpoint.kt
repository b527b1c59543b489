package com.jalnovo.sdk.edge.request.data

import com.jalnovo.sdk.edge.request.common.DefaultEdgeHeaders

/**
 * An endpoint as the remote configuration gives it (timeouts in seconds); toEndpoint makes the
 * request description the edge engine runs.
 */
data class ConfigurationEndpoint(
    val headers: DefaultEdgeHeaders = DefaultEdgeHeaders(),
    val optionalHeaders: Map<String, String> = emptyMap(),
    val href: String = "",
    val method: HttpMethod = HttpMethod.GET,
    val templated: Boolean = false,
    val ttl: Int = 0,
    val timeout: Int = 0,
    val readTimeout: Int = 0,
    val writeTimeout: Int = 0,
    val connectTimeout: Int = 0
) {
    fun toEndpoint(): Endpoint = Endpoint(
        url = href,
        method = method,
        headers = headers.copyHeaders() ?: DefaultEdgeHeaders(),
        completionTimeout = timeout,
        templated = templated,
        optionalHeaders = if (optionalHeaders.isEmpty()) null else DefaultEdgeHeaders(optionalHeaders)
    )
}
