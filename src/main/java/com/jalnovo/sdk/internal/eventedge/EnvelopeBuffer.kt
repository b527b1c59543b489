/*
 * Buffers message envelopes for one session and sends them over HTTP in batches capped by count
 * and byte size, either on a timer or on demand. enqueue adds messages, evicting the oldest
 * through dequeue when the configured maximum queue size would be exceeded, and arms the timer.
 * dispatchTick and forcedDispatch both call sendBatch, which drains a batch under the instance
 * lock, posts it and passes the response to parseResponse. parseResponse turns server results into
 * acknowledgements, settles messages against sessionReferenceTable, adjusts the cadence and emits
 * the outcome on onAcknowledgementsFinalized.
 */
package com.jalnovo.sdk.internal.eventedge

import androidx.annotation.VisibleForTesting
import com.jalvivik.core.logging.LogDispatcher
import com.jalnovo.sdk.configuration.eventedge.EnvelopeBufferConfiguration
import com.jalnovo.sdk.edge.response.common.handler.CadenceCoordinator
import com.jalnovo.sdk.eventedge.MessageEnvelope
import com.jalnovo.sdk.eventedge.QueueReadyMessage
import com.jalnovo.sdk.eventedge.messages.controlframes.ReceivedAcknowledgement
import com.jalnovo.sdk.internal.eventedge.fedcontext.FedContext
import com.jalnovo.sdk.internal.eventedge.messages.controlframes.ReceivedStatus
import com.jalnovo.sdk.internal.events.RawEmitter
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.internal.sockets.EdgeMoshi
import com.jalnovo.sdk.internal.token.AccessTokenProvider
import com.jalnovo.sdk.internal.configuration.ConfigurationProvider
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx2.rxSingle
import unnamed.SchedulerProvider

internal class EnvelopeBuffer(
	override val configurationProvider: ConfigurationProvider,
	private val transactionProvider: Provider<ServiceTransaction>,
	private val client: HttpEnvelopeClient,
	private val accessTokenProvider: AccessTokenProvider,
	internal val sessionReferenceTable: SessionReferenceTable,
	private val statusTransformer: EnvelopeStatusTransformer,
	private val sessionId: String,
	private val bufferConfiguration: EnvelopeBufferConfiguration,
	private val dispatcher: CoroutineDispatcher
) : BaseBuffer() {
	/**
	 * Each emission carries the external (non-SDK) acknowledgements first and the SDK-generated
	 * ones second.
	 */
	internal val onAcknowledgementsFinalized = RawEmitter<AcknowledgementsFinalized>()
	/**
	 * Starts at the configured default interval; parseResponse lowers it after a success or
	 * partial result and raises it after an inconclusive or failed one.
	 */
	override val cadenceCoordinator = CadenceCoordinator(bufferConfiguration.dispatchIntervalDefault)
	/**
	 * Holds the pending timer; null means none is armed, which is what lets enqueue arm a new one.
	 */
	override val dispatchSubscription = AtomicReference<Disposable>(null)
	override val senderSubscription = AtomicReference<Disposable>(null)

	/**
	 * Yields a token only when the session's reference exists and is not fresh; a missing or fresh
	 * reference gives null.
	 */
	override val tokenForBatch: String?
		get() = sessionReferenceTable.getReference(sessionId)?.takeUnless { it.isFresh }?.token

	/**
	 * A session is stale when its reference exists but is not fresh, and stale sessions use the
	 * stale count and byte caps.
	 */
	private fun extractBatchFromQueue(transaction: ServiceTransaction): Triple<List<QueueReadyMessage>, String, Boolean> = synchronized(this) {
		val reference = sessionReferenceTable.getReference(sessionId)
		val stale = reference != null && !reference.isFresh
		val batchLimit = if (stale) bufferConfiguration.staleBatchLimit else bufferConfiguration.batchLimit
		val finalMaximumBatchBytes = if (stale) {
			bufferConfiguration.finalStaleMaximumBatchBytes
		} else {
			bufferConfiguration.finalMaximumBatchBytes
		}

		LogDispatcher.d(transaction, this, "Before send: event queue size: ${eventQueue.size}")

		val drainedMessages = ArrayList<QueueReadyMessage>()
		// Never polls more than the queue holds. For example, a limit of 50 with 30 queued drains
		// 30.
		for (i in 0 until minOf(batchLimit, eventQueue.size)) {
			eventQueue.poll()?.let { drainedMessages.add(it) }
		}

		val envelopes = drainedMessages.map { it.envelope }
		// prepareBatchJson reports how many leading envelopes fit the byte cap, along with their
		// JSON and its size.
		val (adjustedBatchSize, batchJson, batchBytes) = prepareBatchJson(envelopes, finalMaximumBatchBytes)

		val finalBatch = drainedMessages.take(adjustedBatchSize)
		// Puts the untaken remainder back at the head. If 30 were drained and 20 fit, messages 21
		// to 30 lead the next batch.
		eventQueue.offerFirst(drainedMessages.drop(adjustedBatchSize))

		// False when the trimmed JSON still exceeds the cap; sendBatch then drops the batch
		// instead of sending it.
		val finalValid = batchBytes <= finalMaximumBatchBytes
		return Triple(finalBatch, batchJson, finalValid)
	}

	@Synchronized
	private fun returnBatchToQueue(batch: List<QueueReadyMessage>) {
		eventQueue.offerFirst(batch)
	}

	override fun createBatch(token: String?, fedContext: FedContext, messageEnvelopes: List<MessageEnvelope>): BaseBatch {
		return EnvelopeBatch(token, fedContext, messageEnvelopes)
	}

	/**
	 * Removes the head message, releases its session reference and emits an sdkDequeued receipt in
	 * the internal or external list by sdkGenerated. On an empty queue it emits nothing and
	 * returns a placeholder message with an empty envelope.
	 */
	fun dequeue(): QueueReadyMessage {
		return eventQueue.poll()?.let { entry ->
			sessionReferenceTable.removeOrDecrement(entry.sessionId)
			val receipt = entry.run {
				ReceivedAcknowledgement(envelope.id, ReceivedStatus.sdkDequeued)
			}.let { mutableListOf(it) }

			if (entry.sdkGenerated) {
				AcknowledgementsFinalized(ArrayList(), receipt)
			} else {
				AcknowledgementsFinalized(receipt, ArrayList())
			}.let(onAcknowledgementsFinalized::emit)
			return@let entry
		} ?: QueueReadyMessage(MessageEnvelope(), "", "")
	}

	/**
	 * Clears the timer first. If there is no session reference or the queue is below
	 * minimumBatchSize, it returns without rearming, and the next enqueue arms the timer again.
	 */
	override fun dispatchTick() {
		dispatchSubscription.getAndSet(null)?.dispose()

		if (sessionReferenceTable.getReference(sessionId) == null) return

		val transaction = transactionProvider.get()

		if (eventQueue.size < bufferConfiguration.minimumBatchSize) return

		// The timer is rearmed after every send, whatever the outcome; results and errors are
		// ignored here.
		senderSubscription.set(
			sendBatch(transaction).doOnTerminate { setTimer() }.subscribe({ }, { })
		)
	}

	@Synchronized
	fun enqueue(message: QueueReadyMessage) {
		configurationProvider.cachedConfiguration?.services?.eventEdge?.edgeManagerExtras?.maxQueueSize?.let { max ->
			val overflow = eventQueue.size + 1 - max
			if (overflow > 0) {
				for (i in 0 until overflow) {
					dequeue()
				}
			}
		}
		eventQueue.offer(message)
		if (dispatchSubscription.get() == null) {
			setTimer()
		}
	}

	/**
	 * Sends batches until the queue is empty, failing as soon as any send reports false or when
	 * one minute passes. An empty queue completes at once without touching the timer.
	 */
	fun forcedDispatch(): Completable {
		if (eventQueue.isEmpty()) return Completable.complete()

		dispatchSubscription.getAndSet(null)?.dispose()

		val transaction = transactionProvider.get()

		return if (sessionReferenceTable.getReference(sessionId) != null) {
			sendBatch(transaction)
				.flatMapCompletable { sent ->
					if (sent) Completable.complete()
					else Completable.error(IllegalStateException("Failed to send forced dispatch, check logs for details"))
				}
				.repeatUntil { eventQueue.isEmpty() }
				.timeout(1, TimeUnit.MINUTES)
				.doOnTerminate { setTimer() }
		} else {
			// The timer was already cleared above, so it stays unarmed until the next enqueue.
			LogDispatcher.e(transaction, this, "EnvelopeBuffer", "Unable to send forced dispatch, session reference not found for $sessionId")

			Completable.complete()
		}
	}

	@VisibleForTesting
	@Suppress("MemberVisibilityCanBePrivate")
	internal fun parseResponse(response: HttpEnvelopeResponse, dispatchedMessages: List<QueueReadyMessage>) {
		val externalMonitoringAck = ArrayList<ReceivedAcknowledgement>()
		val internalMonitoringAck = ArrayList<ReceivedAcknowledgement>()

		// Throws IllegalStateException; inside sendBatch this is caught and the batch goes back to
		// the queue.
		check(response.ingestionStatus != IngestionStatus.notReceived) { "Ingestion status not received" }

		// Server fail acknowledgements are kept only for messages in this batch, split by
		// sdkGenerated.
		dispatchedMessages.forEach { sentMessage ->
			response.failAcks?.find { ack -> ack.eventId == sentMessage.envelope.id }?.let { ack ->
				(if (sentMessage.sdkGenerated) internalMonitoringAck
				else externalMonitoringAck).add(ack)
			}
		}

		val clientRuleFails = externalMonitoringAck + internalMonitoringAck

		// Each message without a fail acknowledgement gets deliveredSync on success or partial, or
		// "Invalid payload" on inconclusive or fail; any other status keeps only the fail
		// acknowledgements.
		when (response.ingestionStatus) {
			IngestionStatus.success,
			IngestionStatus.partial -> {
				dispatchedMessages.forEach { sentMessage ->
					val accepted = clientRuleFails.none { it.eventId == sentMessage.envelope.id }
					if (accepted) {
						(if (sentMessage.sdkGenerated) internalMonitoringAck
						else externalMonitoringAck).add(ReceivedAcknowledgement(sentMessage.envelope.id, ReceivedStatus.deliveredSync))
					}
				}

				cadenceCoordinator.lowerInterval()
			}

			IngestionStatus.inconclusive,
			IngestionStatus.fail -> {
				dispatchedMessages.forEach { message ->
					if (clientRuleFails.none { it.eventId == message.envelope.id }) {
						(if (message.sdkGenerated) internalMonitoringAck
						else externalMonitoringAck).add(ReceivedAcknowledgement(message.envelope.id, ReceivedStatus.other, "Invalid payload"))
					}
				}

				cadenceCoordinator.raiseInterval()
			}
			else -> {
				// Unknown status, do nothing
			}
		}

		(externalMonitoringAck + internalMonitoringAck)
			.filter { ack ->
				statusTransformer.evaluate(ack) != EnvelopeStatus.needsRetry
			}
			.forEach { ack ->
				dispatchedMessages.find { message -> message.envelope.id == ack.eventId }?.let { message ->
					sessionReferenceTable.removeOrDecrement(message.sessionId)
					// Only acknowledgements that statusTransformer does not mark needsRetry settle
					// a message, releasing its session reference and removing it from the queue.
					eventQueue -= message
				}
			}

		// Emits every acknowledgement built above, including those marked needsRetry.
		onAcknowledgementsFinalized.emit(
			AcknowledgementsFinalized(externalMonitoringAck, internalMonitoringAck)
		)
	}

	@VisibleForTesting
	fun sendBatch(transaction: ServiceTransaction?): Single<Boolean> = transaction?.let { transaction ->
		Single.fromCallable { extractBatchFromQueue(transaction) }
			.flatMap { (finalBatch, json, withinSizeLimit) ->
				rxSingle(dispatcher) {
					try {
						// When the batch is over the size cap, only its first message has its
						// session reference released; the drained batch is not requeued and the
						// result is still true.
						if (withinSizeLimit) {
							val reference = sessionReferenceTable.getReference(sessionId)
							// True when there is no reference or the reference is fresh, which is
							// the inverse of the staleness test in extractBatchFromQueue.
							val isFresh = !(reference != null && !reference.isFresh)
							val response = client.send(transaction, json, isFresh)
							LogDispatcher.d(transaction, this@EnvelopeBuffer, "After send: event queue size: ${eventQueue.size}")
							parseResponse(response, finalBatch)
						} else {
							if (finalBatch.isNotEmpty()) {
								val message = finalBatch.first()
								LogDispatcher.d(transaction, this@EnvelopeBuffer, "Batch size exceeds limit after trimming, discarding message with type ${message.envelope.type}")
								sessionReferenceTable.removeOrDecrement(message.sessionId)
							}
							LogDispatcher.d(transaction, this@EnvelopeBuffer, "After send: event queue size: ${eventQueue.size}")
						}

						true
					} catch (e: Throwable) {
						// Any failure, from the HTTP send or from parseResponse, puts the whole
						// batch back at the head and reports false.
						returnBatchToQueue(finalBatch)
						LogDispatcher.e(transaction, this@EnvelopeBuffer, e.message ?: "error", e)
						false
					}
				}
			}
			.subscribeOn(SchedulerProvider.scheduler())
	} ?: Single.just(false)

	override fun serializeBatch(batch: BaseBatch): String = EdgeMoshi.serialize(batch, EnvelopeBatch::class.java)
}
