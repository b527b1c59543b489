package com.jalnovo.sdk.internal.plugin

import com.jalnovo.sdk.internal.telemetry.EventBuffer
import com.jalnovo.sdk.plugin.Extension

/**
 * Wraps the QoE event buffer so it can be registered as a plugin Extension.
 */
internal class QOEEventBufferExtension(
    val instance: EventBuffer
) : Extension
