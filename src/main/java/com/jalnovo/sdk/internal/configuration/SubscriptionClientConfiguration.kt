/*
 * Holds a service client's base URL, named endpoints, extras and headers, each defaulting to
 * empty; headers is @Transient, so the JSON adapter neither reads nor writes it.
 */
package com.jalnovo.sdk.internal.configuration

import com.jalnovo.sdk.edge.request.data.ConfigurationEndpoint
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class SubscriptionClientConfiguration(
    override val baseUrl: String = "",
    override val endpoints: Map<String, ConfigurationEndpoint> = emptyMap(),
    override val extras: SubscriptionClientExtras = SubscriptionClientExtras(),
    @Transient override var headers: Map<String, String> = emptyMap()
) : ServiceClientDefinition
