/*
 * Sends one message through the manager's session on its dispatcher, or returns an undeliverable
 * acknowledgement at once if the manager is suspended. The suspended check and adding the calling
 * job to activeJobs share one suspendMutex lock, and the job is removed once sending ends.
 */
package com.jalnovo.sdk.internal.eventedge

import com.jalnovo.sdk.eventedge.MessageEnqueueStatus
import com.jalnovo.sdk.eventedge.messages.controlframes.ReceivedAcknowledgement
import com.jalnovo.sdk.events.messages.MessageData
import com.jalnovo.sdk.internal.eventedge.messages.controlframes.ReceivedStatus
import com.jalnovo.sdk.internal.service.ServiceTransaction
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.job
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

internal suspend fun CoroutineScope.sendMessageToEdge(
    manager: DefaultEventEdgeManager,
    transaction: ServiceTransaction,
    message: MessageData,
    outboundSubject: String?,
    envelopeCategory: String,
    sdkGenerated: Boolean,
    validationAllowed: Boolean,
    categoryValidationEnabled: Boolean,
): MessageEnqueueStatus {
    manager.suspendMutex.withLock {
        if (manager.suspended) {
            val messageId = UUID.randomUUID().toString()
            val ack = ReceivedAcknowledgement(
                messageId,
                ReceivedStatus.sdkUndeliverable,
                "EventEdge suspended",
            )
            return MessageEnqueueStatus(ack, messageId)
        }
        // Added under the same lock as the suspended check, so the check and registration cannot
        // interleave with another holder of suspendMutex.
        manager.activeJobs.add(coroutineContext.job)
    }
    return try {
        withContext(manager.dispatcher) {
            manager.sendMessageWithSession(
                transaction,
                message,
                outboundSubject,
                envelopeCategory,
                sdkGenerated,
                validationAllowed,
                categoryValidationEnabled,
            )
        }
    } finally {
        // Runs on success, failure or cancellation alike, so the job never lingers in activeJobs.
        manager.activeJobs.remove(coroutineContext.job)
    }
}
