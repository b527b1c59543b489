/*
 * Checks how DefaultEnvelopeStatusTransformer maps an acknowledgement's received status and
 * retries-exhausted flag to an envelope status. An internal-failure rejection needs a retry while
 * retries remain and fails once they are exhausted. A subject-invalid rejection fails, and a
 * synchronous delivery is accepted.
 */
package com.jalnovo.sdk.internal.eventedge

import com.jalnovo.sdk.eventedge.messages.controlframes.ReceivedAcknowledgement
import com.jalnovo.sdk.internal.eventedge.messages.controlframes.ReceivedStatus
import org.junit.Assert.assertEquals
import org.junit.Test

class EnvelopeStatusTransformerTest {

    private val transformer: EnvelopeStatusTransformer = DefaultEnvelopeStatusTransformer()

    @Test
    fun rejectionIsRetriedOnlyWhileRetriesRemain() {
        assertEquals(EnvelopeStatus.needsRetry, status(ReceivedStatus.rejectedInternalFailure, retriesExhausted = false))
        assertEquals(EnvelopeStatus.failed, status(ReceivedStatus.rejectedInternalFailure, retriesExhausted = true))
        // With a null retriesExhausted flag, this rejection still yields failed.
        assertEquals(EnvelopeStatus.failed, status(ReceivedStatus.rejectedSubjectInvalid, retriesExhausted = null))
    }

    @Test
    fun deliveryIsAccepted() {
        assertEquals(EnvelopeStatus.accepted, status(ReceivedStatus.deliveredSync, retriesExhausted = null))
    }

    /**
     * Wraps the status in an acknowledgement for the event "event" with null in the third
     * position; only the status and the flag vary.
     */
    private fun status(status: ReceivedStatus, retriesExhausted: Boolean?) =
        transformer.evaluate(ReceivedAcknowledgement("event", status, null, retriesExhausted))
}
