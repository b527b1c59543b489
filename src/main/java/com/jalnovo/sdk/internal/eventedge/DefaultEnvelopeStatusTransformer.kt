/*
 * Maps a received acknowledgement to an envelope status: processed and both delivered statuses
 * count as accepted. The two rejection statuses ask for a retry only while retriesExhausted equals
 * false.
 */
package com.jalnovo.sdk.internal.eventedge

import com.jalnovo.sdk.eventedge.messages.controlframes.ReceivedAcknowledgement
import com.jalnovo.sdk.internal.eventedge.messages.controlframes.ReceivedStatus

internal class DefaultEnvelopeStatusTransformer :
    EnvelopeStatusTransformer {
    override fun evaluate(acknowledgement: ReceivedAcknowledgement): EnvelopeStatus {
        return when {
            acknowledgement.status == ReceivedStatus.processed -> EnvelopeStatus.accepted
            acknowledgement.status == ReceivedStatus.deliveredAsync -> EnvelopeStatus.accepted
            acknowledgement.status == ReceivedStatus.deliveredSync -> EnvelopeStatus.accepted
            // Any other status, or a rejection whose retriesExhausted is not false, falls through
            // to failed.
            acknowledgement.status == ReceivedStatus.rejectedInternalFailure && acknowledgement.retriesExhausted == false -> EnvelopeStatus.needsRetry
            acknowledgement.status == ReceivedStatus.rejectedSubjectInvalid && acknowledgement.retriesExhausted == false -> EnvelopeStatus.needsRetry
            else -> EnvelopeStatus.failed
        }
    }
}
