/*
 * Adds an event name constant for ad engine token setting to Dust.Events.
 */
@file:JvmName("AdEngineServiceConfigurationKt")

package com.jalnovo.sdk.internal.configuration

import com.jalnovo.sdk.internal.telemetry.dust.Dust

internal val Dust.Events.AD_ENGINE_SET_TOKEN: String
    get() = "service:adEngine:setToken"
