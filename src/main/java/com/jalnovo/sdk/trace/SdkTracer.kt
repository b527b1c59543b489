package com.jalnovo.sdk.trace

/**
 * Wraps a block in a trace section of the given tag (system tracing when the tag is enabled).
 */
interface SdkTracer {
    suspend fun <T> suspendTraceSection(traceTag: TraceTag, label: TraceLabel, block: suspend () -> T): T

    fun <T> traceSection(traceTag: TraceTag, label: TraceLabel, block: () -> T): T
}
