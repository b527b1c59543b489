/*
 * Holds a service client's base URL, named endpoints and extras, each defaulting to empty; headers
 * are @Transient, so JSON conversion leaves them out.
 */
package com.jalnovo.sdk.internal.configuration

import com.jalnovo.sdk.edge.request.data.ConfigurationEndpoint
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class DefaultServiceClientDefinition(
	override val baseUrl: String = "",
	override val endpoints: Map<String, ConfigurationEndpoint> = emptyMap(),
	override val extras: NullClientExtras = NullClientExtras(),
	@Transient override var headers: Map<String, String> = emptyMap()
) : ServiceClientDefinition
