package com.jalnovo.sdk.internal.core.logging

import com.google.common.base.Optional
import com.jalvivik.core.logging.DefaultLogger
import com.jalvivik.core.logging.LogDispatcher
import com.jalvivik.core.logging.LogSink
import com.jalnovo.sdk.internal.android.sinks.BamLogcatLogSink
import com.jalnovo.sdk.internal.configuration.BootstrapConfiguration

/**
 * The SDK's logger: it writes to the sinks the graph contributes, when there are any, and to
 * logcat, which shows public events (every event with debug logging on).
 */
class BaseLoggerModule {
    fun logger(bootstrapConfiguration: BootstrapConfiguration, sinks: Optional<Set<LogSink>>): DefaultLogger =
        DefaultLogger(sinks.or(emptySet()).toList() + BamLogcatLogSink(bootstrapConfiguration))

    fun logDispatcher(defaultLogger: DefaultLogger): LogDispatcher = defaultLogger
}
