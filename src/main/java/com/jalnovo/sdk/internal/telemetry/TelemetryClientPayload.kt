package com.jalnovo.sdk.internal.telemetry

/**
 * The client part of a telemetry record, as the analytics pipeline sends it.
 */
interface TelemetryClientPayload
