/*
 * Lists the delivery outcomes reported back for a sent event, grouped by their wire prefix into
 * delivered, rejected, processed and sdk values.
 */
package com.jalnovo.sdk.internal.eventedge.messages.controlframes

import com.jalnovo.sdk.moshi.EnumFallback
import com.squareup.moshi.Json

/**
 * Status codes telling the sender whether their event was
 * successfully delivered or not
 */
enum class ReceivedStatus {
    @EnumFallback
    other,
    @Json(name = "delivered.async")
    deliveredAsync,
    @Json(name = "delivered.sync")
    deliveredSync,
    @Json(name = "rejected.event-type-invalid")
    rejectedTypeInvalid,
    @Json(name = "rejected.envelope-subject-invalid")
    rejectedSubjectInvalid,
    @Json(name = "rejected.envelope-malformed")
    rejectedEnvelopeMalformed,
    @Json(name = "rejected.envelope-data-malformed")
    rejectedDataMalformed,
    @Json(name = "rejected.internal-failure")
    rejectedInternalFailure,
    @Json(name = "processed.event-edge")
    processed,
    @Json(name = "sdk.undeliverable")
    sdkUndeliverable,
    @Json(name = "sdk.dequeued")
    sdkDequeued
}
