/*
 * Adds three read-only string properties to Dust.Events that return fixed URN strings for HTTP
 * envelope polling, sending and validation. The JvmName annotation fixes the Java class name these
 * properties compile into.
 */
@file:JvmName("HttpEnvelopeClientConfigurationKt")

package com.jalnovo.sdk.internal.eventedge.configuration.httpenvelope

import com.jalnovo.sdk.internal.telemetry.dust.Dust

val Dust.Events.EDGE_HTTP_POLL: String get() = "urn:bamtech:dust:bamsdk:api:httpEnvelopeManager:poll"
val Dust.Events.EDGE_HTTP_SEND: String get() = "urn:bamtech:dust:bamsdk:api:envelopeBuffer:send"
val Dust.Events.EDGE_HTTP_VALIDATE: String get() = "urn:bamtech:dust:bamsdk:api:httpEnvelope:validate"
