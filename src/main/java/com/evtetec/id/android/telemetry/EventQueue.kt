/*
 * Contract for a queue that records telemetry events, appends codes to them by key and finishes
 * them. Each mutating call returns a coroutine Job that callers may await or ignore.
 */
package com.evtetec.id.android.telemetry

import com.evtetec.id.android.error.TelemetryErrorCategory
import com.evtetec.id.android.error.TelemetryErrorCode
import kotlinx.coroutines.Job
import java.util.Date
import java.util.concurrent.atomic.AtomicReference

internal interface EventQueue {

    /**
     * endTime defaults to the wall-clock time of the call, in epoch milliseconds.
     */
    fun startEvent(
        event: TelemetryEvent,
        finishImmediately: Boolean,
        endTime: Long = Date().time
    ): Job

    fun appendEventCodes(telemetryEventKey: TelemetryEventKey, errorCategory: TelemetryErrorCategory?, errorCode: TelemetryErrorCode?, info: String?): Job
    fun close()
    fun finishEvent(eventKey: TelemetryEventKey, errorCategory: TelemetryErrorCategory?, errorCode: TelemetryErrorCode?, info: String?, disableThrottle: Boolean, endTime: Long = Date().time): Job

    val sdkInstallId: AtomicReference<String>
}
