/*
 * Adds a fixed URN to Dust.Events, naming the Widevine capability event.
 */
@file:JvmName("DrmServiceConfigurationKt")

package com.jalnovo.sdk.internal.configuration

import com.jalnovo.sdk.internal.telemetry.dust.Dust

internal val Dust.Events.WIDEVINE_GET_CAPABILITY get() = "urn:bamtech:dust:bamsdk:service:drm:widevineCapability"
