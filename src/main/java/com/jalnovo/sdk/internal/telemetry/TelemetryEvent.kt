package com.jalnovo.sdk.internal.telemetry

/**
 * One telemetry record: the client part built on the device and the optional server part.
 */
open class TelemetryEvent<CLIENT, SERVER>(val client: CLIENT, val server: SERVER? = null)
