package com.evtetec.id.android.telemetry

import androidx.annotation.Keep

/**
 * Names one telemetry event: the id it is stored under, its conversation and its transaction.
 */
@Keep
data class TelemetryEventKey(
    val eventId: String,
    val conversationId: String,
    val transactionId: String,
    val eventAction: EventAction?,
) {
    val id: String get() = eventId
}
