/*
 * Implements SdkTracer without any tracing: both variants ignore the tag and label and only return
 * the block's result.
 */
package com.jalnovo.sdk.trace

class PassThroughSdkTracer : SdkTracer {

    override suspend fun <T> suspendTraceSection(
        traceTag: TraceTag,
        label: TraceLabel,
        block: suspend () -> T,
    ): T {
        return block()
    }

    override fun <T> traceSection(
        traceTag: TraceTag,
        label: TraceLabel,
        block: () -> T,
    ): T {
        return block()
    }
}
