package com.jalnovo.sdk.internal.plugin

import com.jalnovo.sdk.logging.LoggingApi
import com.jalnovo.sdk.plugin.Extension

/**
 * Wraps the LoggingApi so it can be registered as a plugin Extension.
 */
internal class LoggingApiExtension(
    val instance: LoggingApi
) : Extension
