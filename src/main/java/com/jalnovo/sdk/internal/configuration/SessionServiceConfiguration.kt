/*
 * Holds the session service's client definition and extras, each defaulting to a freshly built
 * instance.
 */
package com.jalnovo.sdk.internal.configuration

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class SessionServiceConfiguration(
    override val client: DefaultServiceClientDefinition = DefaultServiceClientDefinition(),
    override val extras: NullServiceExtras = NullServiceExtras(),
) : ServiceConfiguration
