/*
 * Adds two telemetry event URN strings to Dust.Events, for edge authentication failure and edge
 * reconnect.
 */
@file:JvmName("SocketClientKt")

package com.jalnovo.sdk.internal.sockets

import com.jalnovo.sdk.internal.telemetry.dust.Dust

internal val Dust.Events.ATEDGE_AUTH_FAIL: String
    get() = "urn:bamtech:dust:bamsdk:edge:auth:fail"

internal val Dust.Events.ATEDGE_RECONNECTRECEIVED: String
    get() = "urn:bamtech:dust:bamsdk:edge:reconnect"
