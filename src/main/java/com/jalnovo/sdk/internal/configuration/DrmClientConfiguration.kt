/*
 * Describes a DRM client's base URL, named endpoints and license extras; headers is transient, so
 * the generated adapter neither reads nor writes it and it starts empty after parsing.
 */
package com.jalnovo.sdk.internal.configuration

import com.jalnovo.sdk.edge.request.data.ConfigurationEndpoint
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DrmClientConfiguration(
    override val baseUrl: String = "",
    override val endpoints: Map<String, ConfigurationEndpoint> = emptyMap(),
    override val extras: DrmClientExtras = DrmClientExtras(),
    @Transient override var headers: Map<String, String> = emptyMap()
) : ServiceClientDefinition
