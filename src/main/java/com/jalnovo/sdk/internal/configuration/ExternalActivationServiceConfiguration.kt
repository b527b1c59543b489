/*
 * Pairs a DefaultServiceClientDefinition with NullServiceExtras, building each fresh when it is
 * omitted, and is serialized by ExternalActivationServiceConfigurationJsonAdapter.
 */
package com.jalnovo.sdk.internal.configuration

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class ExternalActivationServiceConfiguration(
    override val client: DefaultServiceClientDefinition = DefaultServiceClientDefinition(),
    override val extras: NullServiceExtras = NullServiceExtras()
) : ServiceConfiguration {

    companion object
}
