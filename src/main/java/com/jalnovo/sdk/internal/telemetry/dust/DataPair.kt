package com.jalnovo.sdk.internal.telemetry.dust

/** One entry of a custom telemetry event's data: its name and value. */
data class DataPair(val key: String, val value: Any?)
