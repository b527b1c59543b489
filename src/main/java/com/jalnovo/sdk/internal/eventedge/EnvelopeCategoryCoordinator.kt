/*
 * Keeps one envelope buffer per session id for a single envelope category and creates it on the
 * first message for that session. It also holds one validation buffer shared by all sessions.
 * Finalized acknowledgements from every session buffer are forwarded to a single emitter here.
 * Flushing gathers the pending messages of all session buffers into one list, which restore can
 * later feed back through enqueue.
 */
package com.jalnovo.sdk.internal.eventedge

import com.jalnovo.sdk.configuration.eventedge.EnvelopeCategoryConfiguration
import com.jalnovo.sdk.eventedge.QueueReadyMessage
import com.jalnovo.sdk.eventedge.ValidationBuffer
import com.jalnovo.sdk.internal.eventedge.validation.ValidationResults
import com.jalnovo.sdk.internal.events.RawEmitter

import io.reactivex.Completable

/**
 * Responsible for holding on to and coordinating all raw buffers for a envelope category.
 */
class EnvelopeCategoryCoordinator internal constructor(
    private val bufferFactory: EnvelopeBufferFactory,
    private val envelopeCategory: String,
    private val configuration: EnvelopeCategoryConfiguration,
    private val onValidationResultsAvailable: RawEmitter<ValidationResults>
) {
    private val messageBuffers: MutableMap<String /* sessionId */, EnvelopeBuffer> = mutableMapOf()
    /**
     * The validation buffer is created only when the first validation message arrives, so a
     * category that never validates never builds one.
     */
    private val validationBuffer: ValidationBuffer by lazy {
        bufferFactory.createValidationBuffer(
            configuration.bufferConfiguration,
            onValidationResultsAvailable
        )
    }
    internal val onAcknowledgementsFinalized =
        RawEmitter<AcknowledgementsFinalized>()

    @Synchronized
    fun enqueue(message: QueueReadyMessage) {
        // Only a newly created buffer gets its acknowledgement handler attached. An existing
        // buffer is reused as is, so its handler is never added twice.
        val envelopeBuffer =
            messageBuffers[message.sessionId] ?: bufferFactory.createEnvelopeBuffer(
                message.sessionId,
                configuration.bufferConfiguration
            ).also { it.onAcknowledgementsFinalized.addEventHandler(onAcknowledgementsFinalized::emit) }
        // For a new session this stores the buffer so that later messages with the same sessionId
        // reuse it. For an existing session it simply rewrites the same entry.
        messageBuffers[message.sessionId] = envelopeBuffer
        envelopeBuffer.enqueue(message)
    }

    @Synchronized
    fun enqueueValidation(message: QueueReadyMessage) {
        validationBuffer.enqueue(message)
    }

    @Synchronized
    fun flushBuffers(): List<QueueReadyMessage> {
        // The list is sized to the number of sessions, with one inner list per buffer before
        // flattening.
        val mutableList: MutableList<List<QueueReadyMessage>> =
            ArrayList(messageBuffers.size)

        for (messageBuffer in messageBuffers.entries) {
            mutableList.add(messageBuffer.value.flushBuffer())
        }
        return mutableList.flatten()
    }

    /**
     * Not synchronized as a whole: each enqueue call takes the lock on its own, so other calls may
     * interleave between restored messages.
     */
    fun restore(eventEdgeMessages: List<QueueReadyMessage>) {
        eventEdgeMessages.forEach {
            enqueue(it)
        }
    }

    @Synchronized
    fun sendAllMessagesImmediately(): List<Completable> {
        val messages = messageBuffers.values
        return messages.map {
            it.forcedDispatch()
        }
    }

}
