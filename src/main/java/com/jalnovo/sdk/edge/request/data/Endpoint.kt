/*
 * Describes one request target: URL, method, headers and completion timeout, plus optional
 * settings that default to null or false.
 */
package com.jalnovo.sdk.edge.request.data

data class Endpoint(
    val url: String,
    val method: HttpMethod,
    val headers: IHeaders,
    val completionTimeout: Int,
    val middlewareProfileId: String? = null,
    val templated: Boolean = false,
    val requestStrategyType: RequestStrategyType? = null,
    val requestStrategy: RequestStrategy? = null,
    val optionalHeaders: IHeaders? = null
)
