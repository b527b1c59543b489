package com.jalnovo.sdk.internal.configuration

import com.jalnovo.sdk.edge.request.data.ConfigurationEndpoint

/**
 * The commerce service's client: its address and endpoints.
 */
data class CommerceServiceClientDefinition(
    override val baseUrl: String = "",
    override val endpoints: Map<String, ConfigurationEndpoint> = emptyMap(),
    override val extras: CommerceClientExtras = CommerceClientExtras(),
    @Transient override var headers: Map<String, String> = emptyMap()
) : ServiceClientDefinition
