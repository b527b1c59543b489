/*
 * Describes the token service client, with every property defaulted; headers is @Transient, so the
 * JSON adapter neither reads nor writes it.
 */
package com.jalnovo.sdk.internal.configuration

import androidx.annotation.Keep

import com.jalnovo.sdk.edge.request.data.ConfigurationEndpoint

import unnamed.JsonClass

@Keep
@JsonClass(generateAdapter = true)
public data class TokenServiceClientDefinition(
    override val baseUrl: String = "",
    override val endpoints: Map<String, ConfigurationEndpoint> = emptyMap(),
    override val extras: NullClientExtras = NullClientExtras(),
    @Transient override var headers: Map<String, String> = emptyMap()
) : ServiceClientDefinition
