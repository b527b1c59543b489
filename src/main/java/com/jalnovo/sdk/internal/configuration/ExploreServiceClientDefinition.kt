package com.jalnovo.sdk.internal.configuration

import com.jalnovo.sdk.edge.request.data.ConfigurationEndpoint

/**
 * The explore service's client: its address, endpoints (one per context) and extras.
 */
data class ExploreServiceClientDefinition(
    override val baseUrl: String = "",
    override val endpoints: Map<String, ConfigurationEndpoint> = emptyMap(),
    override val extras: ExploreServiceClientExtras = ExploreServiceClientExtras(),
    @Transient override var headers: Map<String, String> = emptyMap()
) : ServiceClientDefinition
