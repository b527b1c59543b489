package com.jalnovo.sdk.internal.configuration

/**
 * The telemetry service's extras: the event urns the app may not log (DefaultLoggingApi drops them).
 */
data class TelemetryServiceExtras(
    val prohibited: Prohibited = Prohibited()
) : ServiceExtras {
    data class Prohibited(val urns: List<String> = emptyList())
}
