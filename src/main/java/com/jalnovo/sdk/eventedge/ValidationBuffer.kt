package com.jalnovo.sdk.eventedge

import androidx.annotation.VisibleForTesting
import com.jalvivik.core.logging.LogDispatcher
import com.jalnovo.sdk.configuration.eventedge.EnvelopeBufferConfiguration
import com.jalnovo.sdk.edge.response.common.handler.CadenceCoordinator
import com.jalnovo.sdk.internal.configuration.ConfigurationProvider
import com.jalnovo.sdk.internal.eventedge.BaseBatch
import com.jalnovo.sdk.internal.eventedge.BaseBuffer
import com.jalnovo.sdk.internal.eventedge.HttpEnvelopeClient
import com.jalnovo.sdk.internal.eventedge.SessionReferenceTable
import com.jalnovo.sdk.internal.eventedge.fedcontext.FedContext
import com.jalnovo.sdk.internal.eventedge.offerFirst
import com.jalnovo.sdk.internal.eventedge.validation.ValidationBatch
import com.jalnovo.sdk.internal.eventedge.validation.ValidationResponse
import com.jalnovo.sdk.internal.eventedge.validation.ValidationResults
import com.jalnovo.sdk.internal.events.RawEmitter
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.internal.sockets.EdgeMoshi
import com.jalnovo.sdk.internal.token.AccessTokenProvider
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx2.rxSingle
import unnamed.SchedulerProvider

/**
 * An extension of [BaseBuffer] that sends batches to the validation endpoint.
 */
class ValidationBuffer(
    override val configurationProvider: ConfigurationProvider,
    private val transactionProvider: Provider<ServiceTransaction>,
    private val client: HttpEnvelopeClient,
    private val accessTokenProvider: AccessTokenProvider,
    private val sessionReferenceTable: SessionReferenceTable,
    private val bufferConfiguration: EnvelopeBufferConfiguration,
    private val onValidationResultsAvailable: RawEmitter<ValidationResults>,
    private val dispatcher: CoroutineDispatcher
) : BaseBuffer() {
    override val cadenceCoordinator = CadenceCoordinator(bufferConfiguration.dispatchIntervalDefault)

    override val dispatchSubscription: AtomicReference<Disposable> = AtomicReference(null)
    override val senderSubscription: AtomicReference<Disposable> = AtomicReference(null)
    /**
     * Validation batches carry no token, and createBatch ignores the token it is given.
     */
    override val tokenForBatch: String?
        get() = null

    override fun serializeBatch(batch: BaseBatch): String {
        return EdgeMoshi.serialize(batch, ValidationBatch::class.java)
    }

    override fun createBatch(
        token: String?,
        fedContext: FedContext,
        messageEnvelopes: List<MessageEnvelope>
    ): BaseBatch {
        return ValidationBatch(fedContext, messageEnvelopes)
    }

    /**
     * Reads a batch from the queue, serializes it and sends it to the validation endpoint,
     * then hands the response to the listener.
     * A batch whose payload still exceeds the size limit is discarded.
     * Emits false if there is no transaction or the send fails.
     */
    private fun sendBatch(transaction: ServiceTransaction?): Single<Boolean> {
        if (transaction == null) {
            // With no transaction the queue is left untouched and the messages wait for a later
            // tick.
            return Single.just(false)
        }
        return Single.fromCallable {
            extractValidationBatchFromQueue(transaction)
        }.flatMap { (finalBatch, json, withinSizeLimit) ->
            rxSingle(dispatcher) {
                try {
                    // Oversized messages are not requeued and the result is still true, so they
                    // are dropped for good rather than retried on every tick.
                    if (!withinSizeLimit) {
                        if (finalBatch.isNotEmpty()) {
                            val message = finalBatch.last()
                            LogDispatcher.info(
                                transaction, this@ValidationBuffer,
                                "Batch size exceeds limit after trimming, discarding validation " +
                                    "message with type ${message.envelope.type}"
                            )
                        }
                        LogDispatcher.info(
                            transaction, this@ValidationBuffer, "After send: event queue size:" + " ${eventQueue.size}"
                        )
                        true
                    } else {
                        val envelopeList = finalBatch.map { msg -> msg.envelope }
                        // The request sends the JSON built under the lock. This batch is rebuilt
                        // only so the listener gets the envelopes alongside the response.
                        val body = createBatch(
                            null,
                            FedContext.create(configurationProvider),
                            envelopeList
                        ) as ValidationBatch

                        val response = client.validate(transaction, json)

                        LogDispatcher.info(
                            transaction, this@ValidationBuffer, "After send: event queue size:" + " ${eventQueue.size}"
                        )

                        parseValidationResponse(
                            response,
                            body,
                            finalBatch.lastOrNull()?.envelopeCategory
                        )
                        true
                    }
                } catch (t: Throwable) {
                    // Return valid messages back to the queue
                    returnValidationBatchToQueue(finalBatch)
                    LogDispatcher.error(
                        transaction, this@ValidationBuffer, t.message ?: "error", t
                    )
                    false
                }
            }
        }.subscribeOn(SchedulerProvider.io())
    }

    /**
     * Takes up to the [bufferConfiguration]'s batchLimit messages from the event queue and
     * serializes them. Messages that don't fit into the batch are put back into the queue.
     */
    private fun extractValidationBatchFromQueue(transaction: ServiceTransaction): Triple<List<QueueReadyMessage>, String, Boolean> {
        // Holds the same monitor as enqueue, so polling, trimming and requeueing happen without an
        // enqueue in between.
        synchronized(this) {
            val batchLimit = bufferConfiguration.batchLimit
            val finalBatchSize = bufferConfiguration.finalMaximumBatchBytes

            LogDispatcher.info(
                transaction, this, "Before send: validation event queue size:" + " ${eventQueue.size}"
            )
            val messageBatch = mutableListOf<QueueReadyMessage>()
            // The count is fixed before polling. Any null from poll is skipped, so the batch may
            // hold fewer than batchLimit messages.
            for (i in 0 until minOf(batchLimit, eventQueue.size)) {
                val message = eventQueue.poll()
                message?.let { messageBatch.add(it) }
            }

            val batchesToSend =
                prepareBatchJson(messageBatch.map { msg -> msg.envelope }, finalBatchSize)

            // Leave the ones that are not going to be sent now in the queue
            val finalBatch = messageBatch.take(batchesToSend.first)
            val neededInQueue = messageBatch.drop(batchesToSend.first)
            eventQueue.offerFirst(neededInQueue)

            // The third element from prepareBatchJson is compared against finalMaximumBatchBytes.
            // When even the trimmed batch exceeds it, sendBatch discards the taken messages
            // instead of sending them.
            val payloadWithingSizeLimit = batchesToSend.third <= finalBatchSize
            return Triple(finalBatch, batchesToSend.second, payloadWithingSizeLimit)
        }
    }

    fun returnValidationBatchToQueue(batch: List<QueueReadyMessage>) =
        synchronized(this) {
            eventQueue.offerFirst(batch)
        }


    /** Entry point for the timer that triggers sending of the queued messages */
    override fun dispatchTick() {
        // Clearing the reference first lets enqueue start a new timer if the queue is empty now
        // and no send is started.
        dispatchSubscription.getAndSet(null)?.dispose()
        val transaction = transactionProvider.get()

        if (!eventQueue.isEmpty()) {
            val sender =
                sendBatch(transaction).doOnTerminate {
                    // doOnTerminate runs on success and on error, so the timer is rearmed after
                    // every send attempt.
                    setTimer()
                }.subscribe(
                    { /* no op */ }, { /* ignored */ }
                )

            senderSubscription.set(sender)
        }
    }

    /**
     * Enqueue a new message for sending to the validation endpoint.
     * The cached configuration specifies the maximum size of the queue. If the size
     * is reached, cull enough messages to make room for the new one; culled messages
     * are reported to the listener without a response.
     */
    @Synchronized
    fun enqueue(message: QueueReadyMessage) {
        val maxQueueSize =
            configurationProvider.cachedConfiguration?.services?.eventEdge?.edgeManagerExtras?.maxQueueSize
        if (maxQueueSize != null) {
            // Cull enough messages to allow the new one to be added without breach
            // of the limit
            val elementsToCull = eventQueue.size + 1 - maxQueueSize

            if (elementsToCull > 0) {
                for (i in 0 until elementsToCull) {
                    val removedEnvelope = eventQueue.poll()

                    // since the messages are inserted in order, we can remove the zero position
                    removedEnvelope?.let {
                        // Culled messages are reported with a null response, so the listener still
                        // learns they were never validated.
                        parseValidationResponse(
                            null,
                            ValidationBatch(
                                FedContext.create(configurationProvider),
                                listOf(removedEnvelope.envelope)
                            ),
                            removedEnvelope.envelopeCategory
                        )
                    }
                }
            }
        }

        eventQueue.offer(message)

        if (dispatchSubscription.get() == null) {
            // Set a new timer only if none is scheduled
            setTimer()
        }
    }

    @VisibleForTesting
    internal fun parseValidationResponse(
        response: ValidationResponse?,
        validationBatch: ValidationBatch,
        category: String?
    ) {
        // With a null category nothing is emitted, including for a batch whose last message has
        // none.
        category?.let {
            onValidationResultsAvailable.emit(
                ValidationResults(
                    it,
                    validationBatch,
                    response
                )
            )
        }
    }
}
