/*
 * Contract for the HTTP side of event delivery: it exposes a poll timer and three emitters that
 * publish poll results, finalized acknowledgements and validation results. The state from suspend
 * holds messages keyed by string and a polling context, which resume takes back along with a last
 * event timestamp. sendMessage answers with an enqueue status without suspending.
 */
package com.jalnovo.sdk.internal.eventedge

import com.jalnovo.sdk.eventedge.MessageEnqueueStatus
import com.jalnovo.sdk.eventedge.QueueReadyMessage
import com.jalnovo.sdk.internal.eventedge.validation.ValidationResults
import com.jalnovo.sdk.internal.events.RawEmitter
import org.joda.time.DateTime

internal interface HttpEnvelopeManager {
    val pollTimer: HttpPollingTimer
    val onResultsAvailable: RawEmitter<ResultAvailable>
    val onAcknowledgementsFinalized: RawEmitter<AcknowledgementsFinalized>
    val onValidationResultsAvailable: RawEmitter<ValidationResults>

    /**
     * Returns what resume takes back.
     */
    suspend fun `suspend`(): HttpConnectionSuspendedState
    suspend fun resume(messages: Map<String, List<QueueReadyMessage>>, lastEventTimestamp: DateTime?, pollingContext: String?)

    fun sendMessage(message: QueueReadyMessage): MessageEnqueueStatus
    fun validate(message: QueueReadyMessage)

    suspend fun sendAllMessagesImmediately(envelopeCategory: String)
}
