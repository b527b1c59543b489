/*
 * Wraps a TelemetryManager in an Extension, exposing it through instance.
 */
package com.jalnovo.sdk.internal.plugin

import com.jalnovo.sdk.internal.telemetry.TelemetryManager
import com.jalnovo.sdk.plugin.Extension

internal class TelemetryManagerExtension(
    val instance: TelemetryManager
) : Extension
