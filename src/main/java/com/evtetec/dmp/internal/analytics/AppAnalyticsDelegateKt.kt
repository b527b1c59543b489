/*
 * Flattens an ErrorInfo into string attributes for logging, adding details of the exception's
 * cause and of the load context when they are present. Optional fields are left out instead of
 * being written as empty, and the private helpers return an empty map for a null receiver.
 */
@file:JvmName("AppAnalyticsDelegateKt")

package com.evtetec.dmp.internal.analytics

import android.media.MediaCodec

import com.evtetec.dmp.ErrorInfo
import com.evtetec.dmp.LoadContext

private fun LoadContext?.toLogAttributes(): Map<String, String> = this?.let {
    mapOf(
        "load.suspended" to suspended.toString(),
        "load.timeOverSizeThresholds" to timeOverSizeThresholds.toString(),
        "load.minBufferMs" to minBufferMs.toString(),
        "load.maxBufferMs" to maxBufferMs.toString(),
        "load.playbackBufferMs" to playbackBufferMs.toString(),
        "load.playbackRebufferMs" to playbackRebufferMs.toString(),
        "load.maxBufferByteSize" to maxBufferByteSize.toString(),
    )
} ?: emptyMap()

fun ErrorInfo.toLogAttributes(): Map<String, String> = buildMap {
    put("errorCategory", category)
    put("errorCode", code.toString())
    put("errorCause", cause)
    put("errorFatal", fatal.toString())
    put("errorNative", native)
    put("errorTrace", trace)
    // A blank response, such as one made only of spaces, is left out entirely.
    if (!response.isBlank()) {
        put("errorResponse", response)
    }
    httpError?.uri?.let { put("errorRequestUri", it) }
    httpError?.responseCode?.let { put("errorHttpStatus", it.toString()) }
    adHocInstance?.let { put("adHocInstance", it.toString()) }
    // Describes the wrapped cause, not the exception itself; a null exception or a null cause adds
    // nothing.
    putAll(exception?.cause.toCauseAttributes())
    putAll(load.toLogAttributes())
}

private fun Throwable?.toCauseAttributes(): Map<String, String> {
    if (this == null) {
        return emptyMap()
    }

    return buildMap {
        // Keeps only the simple name, so a cause of class a.b.Foo yields Foo, and a top frame in
        // that class running method run becomes Foo.run.
        put("errorCauseClass", this@toCauseAttributes::class.java.name.substringAfterLast('.'))
        stackTrace.firstOrNull()?.let { element ->
            put(
                "errorCauseTopFrame",
                "${element.className.substringAfterLast('.')}.${element.methodName}"
            )
        }

        // Codec failures also report the platform's diagnostic string and its transient and
        // recoverable flags.
        if (this@toCauseAttributes is MediaCodec.CodecException) {
            put("codecDiagnosticInfo", diagnosticInfo)
            put("codecTransient", isTransient.toString())
            put("codecRecoverable", isRecoverable.toString())
        }
    }
}
