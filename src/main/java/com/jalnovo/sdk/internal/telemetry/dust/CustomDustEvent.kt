package com.jalnovo.sdk.internal.telemetry.dust

/**
 * An event the app logs through the logging API (LoggingApi.logAsync): its urn and its data, sent
 * as key/value pairs.
 */
data class CustomDustEvent(
    val event: String,
    val data: Map<String, Any?> = emptyMap()
)
