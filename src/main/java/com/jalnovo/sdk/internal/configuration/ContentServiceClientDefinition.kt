/*
 * Describes a content service client with a base URL, named endpoints, extras and headers; every
 * property has a default, and headers is transient so JSON conversion skips it.
 */
package com.jalnovo.sdk.internal.configuration

import com.jalnovo.sdk.edge.request.data.ConfigurationEndpoint
import unnamed.JsonSerializable

@JsonSerializable(generateAdapter = true)
public data class ContentServiceClientDefinition(
    override val baseUrl: String = "",
    override val endpoints: Map<String, ConfigurationEndpoint> = mapOf(),
    override val extras: ContentClientExtras = ContentClientExtras(),
    @Transient override var headers: Map<String, String> = mapOf()) : ServiceClientDefinition
