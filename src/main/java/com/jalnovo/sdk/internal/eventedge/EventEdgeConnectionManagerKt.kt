/*
 * Defines the telemetry event name used when the HTTP fallback is initialized.
 */
@file:JvmName("EventEdgeConnectionManagerKt")

package com.jalnovo.sdk.internal.eventedge

import com.jalnovo.sdk.internal.telemetry.dust.Dust.Events

val Events.INITIALIZE_HTTP_FALLBACK: String
    get() = "urn:bamtech:dust:bamsdk:api:eventEdgeConnectionManager:initializeHttpFallback"
