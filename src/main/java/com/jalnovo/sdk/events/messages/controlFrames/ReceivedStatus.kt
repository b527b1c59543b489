/*
 * Lists the statuses a received acknowledgement can report, grouped by prefix into delivered,
 * rejected, processed and sdk. Every constant but the last gets its wire string through @JsonName,
 * and that string differs from the Kotlin name; other has no wire name and carries @EnumFallback
 * instead.
 */
package com.jalnovo.sdk.events.messages.controlFrames

import com.jalnovo.sdk.moshi.EnumFallback
import unnamed.JsonName

enum class ReceivedStatus {
    @JsonName(name = "delivered.async")
    deliveredAsync,
    @JsonName(name = "delivered.sync")
    deliveredSync,
    @JsonName(name = "rejected.event-type-invalid")
    rejectedTypeInvalid,
    @JsonName(name = "rejected.envelope-subject-invalid")
    rejectedSubjectInvalid,
    @JsonName(name = "rejected.envelope-malformed")
    rejectedEnvelopeMalformed,
    @JsonName(name = "rejected.envelope-data-malformed")
    rejectedDataMalformed,
    @JsonName(name = "rejected.internal-failure")
    rejectedInternalFailure,
    @JsonName(name = "processed.event-edge")
    processed,
    @JsonName(name = "sdk.undeliverable")
    sdkUndeliverable,
    @JsonName(name = "sdk.dequeued")
    sdkDequeued,
    @EnumFallback other
}
