package com.jalnovo.sdk.trace

import androidx.tracing.Trace
import kotlin.random.Random

/**
 * Debug tracer.
 * Tag types included in [traceTags] will be traced through the Android tracing API
 * Other tag types will be passed straight through to the input block
 */
internal class DebugSdkTracer(
    private val traceTags: Set<TraceTag>,
) : SdkTracer {

    override suspend fun <T> suspendTraceSection(
        traceTag: TraceTag,
        label: TraceLabel,
        block: suspend () -> T,
    ): T {
        if (traceTag !in traceTags) {
            return block()
        }

        // Async sections are matched by label and cookie rather than by thread, so a block that
        // suspends and resumes elsewhere still closes its own section.
        val cookie = Random.nextInt()
        try {
            Trace.beginAsyncSection(label.toString(), cookie)
            return block()
        } finally {
            Trace.endAsyncSection(label.toString(), cookie)
        }
    }

    override fun <T> traceSection(
        traceTag: TraceTag,
        label: TraceLabel,
        block: () -> T,
    ): T {
        if (traceTag !in traceTags) {
            return block()
        }

        try {
            Trace.beginSection(label.toString())
            return block()
        } finally {
            // Runs even when the block throws, keeping begin and end calls balanced.
            Trace.endSection()
        }
    }
}
