/*
 * Holds the commerce service's client definition and extras. Each defaults to its own no-argument
 * instance, and both override ServiceConfiguration's members.
 */
package com.jalnovo.sdk.internal.configuration

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class CommerceServiceConfiguration(
    override val client: CommerceServiceClientDefinition = CommerceServiceClientDefinition(),
    override val extras: CommerceServiceExtras = CommerceServiceExtras()
) : ServiceConfiguration {
    companion object
}
