/*
 * Holds the client settings for the HTTP envelope service: base URL, named endpoints, extras and
 * headers. Each has an empty default, so the class can be built with no arguments. Only headers is
 * var, so it can be reassigned after construction.
 */
package com.jalnovo.sdk.internal.eventedge.configuration.httpenvelope

import com.jalnovo.sdk.edge.request.data.ConfigurationEndpoint
import com.jalnovo.sdk.internal.configuration.NullClientExtras
import com.jalnovo.sdk.internal.configuration.ServiceClientDefinition
import unnamed.JsonModel

@JsonModel(generateAdapter = true)
data class HttpEnvelopeClientConfiguration(
    override val baseUrl: String = "",
    override val endpoints: Map<String, ConfigurationEndpoint> = emptyMap(),
    override val extras: NullClientExtras = NullClientExtras(),
    override var headers: Map<String, String> = emptyMap(),
) : ServiceClientDefinition {
    companion object
}
