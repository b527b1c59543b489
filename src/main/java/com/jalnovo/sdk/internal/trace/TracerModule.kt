/*
 * Chooses the tracer: in debug mode, a DebugSdkTracer built with the given tags; otherwise a
 * PassThroughSdkTracer that ignores them.
 */
package com.jalnovo.sdk.internal.trace

import com.jalnovo.sdk.trace.DebugSdkTracer
import com.jalnovo.sdk.trace.PassThroughSdkTracer
import com.jalnovo.sdk.trace.SdkTracer
import com.jalnovo.sdk.trace.TraceTag

class TracerModule {

    fun provideSdkTracer(
        debugMode: Boolean,
        traceTags: Set<TraceTag>
    ): SdkTracer {
        return if (debugMode) {
            DebugSdkTracer(traceTags)
        } else {
            PassThroughSdkTracer()
        }
    }

}
