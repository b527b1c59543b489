/*
 * Holds a service client's base URL, named endpoints and extras, each defaulting to empty; headers
 * is @Transient and its adapter never reads or writes it.
 */
package com.jalnovo.sdk.internal.configuration

import androidx.annotation.Keep
import com.jalnovo.sdk.edge.request.data.ConfigurationEndpoint
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class DvrServiceClientDefinition(
    override val baseUrl: String = "",
    override val endpoints: Map<String, ConfigurationEndpoint> = mapOf(),
    override val extras: NullClientExtras = NullClientExtras(),
    @Transient override var headers: Map<String, String> = mapOf()
) : ServiceClientDefinition
