package com.jalnovo.sdk.internal.configuration

/**
 * The telemetry service of the remote configuration; both parts have defaults, so a configuration
 * without it still reads.
 */
data class TelemetryServiceConfiguration(
    override val client: DefaultServiceClientDefinition = DefaultServiceClientDefinition(),
    override val extras: TelemetryServiceExtras = TelemetryServiceExtras()
) : ServiceConfiguration
