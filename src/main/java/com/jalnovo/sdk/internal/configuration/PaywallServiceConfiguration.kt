package com.jalnovo.sdk.internal.configuration

/**
 * The paywall service of the remote configuration; both parts have defaults, so a configuration
 * without it still reads.
 */
data class PaywallServiceConfiguration(
    override val client: DefaultServiceClientDefinition = DefaultServiceClientDefinition(),
    override val extras: NullServiceExtras = NullServiceExtras()
) : ServiceConfiguration
