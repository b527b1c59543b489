/*
 * Console sink tagged [BAM-SDK]. When debug logging is enabled in the bootstrap configuration it
 * accepts every event; otherwise it accepts only events marked public.
 */
package com.jalnovo.sdk.internal.android.sinks

import com.jalvivik.core.logging.LogEvent
import com.jalvivik.core.logging.console.ConsoleLogSink
import com.jalnovo.sdk.internal.configuration.BootstrapConfiguration
import unnamed.LogTag

internal class BamLogcatLogSink(
    private val bootstrapConfiguration: BootstrapConfiguration
) : ConsoleLogSink(logTag = LogTag("[BAM-SDK]")) {
    override fun isLoggable(logEvent: LogEvent): Boolean {
        return bootstrapConfiguration.enableDebugLogging || logEvent.isPublic
    }
}
