/*
 * Wraps SdkTracer's suspending and blocking trace sections with start and end log entries tied to
 * a service transaction. Each helper logs the start, then delegates with the label's traceTag as
 * the section tag.
 */
package com.jalnovo.sdk.internal.trace

import com.jalvivik.core.logging.LogDispatcher
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.trace.SdkTracer
import com.jalnovo.sdk.trace.TraceLabel

suspend fun <T> SdkTracer.suspendTraceSectionWithLog(
    transaction: ServiceTransaction,
    label: TraceLabel,
    block: suspend () -> T
): T {
    LogDispatcher.log(transaction,this,"traceSectionStart","traceTag: ${label.traceTag}, label: $label")
    return try {
        suspendTraceSection(label.traceTag, label, block)
    } finally {
        LogDispatcher.log(transaction,this,"traceSectionEnd", "traceTag: ${label.traceTag}, label: $label")
    }
}

fun <T> SdkTracer.traceSectionWithLog(
    transaction: ServiceTransaction,
    label: TraceLabel,
    block: () -> T
): T {
    LogDispatcher.log(transaction,this,"traceSectionStart","traceTag: ${label.traceTag}, label: $label")
    return try {
        traceSection(label.traceTag, label, block)
    } finally {
        LogDispatcher.log(transaction,this,"traceSectionEnd","traceTag: ${label.traceTag}, label: $label")
    }
}
