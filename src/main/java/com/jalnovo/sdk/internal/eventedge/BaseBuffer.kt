/*
 * Base for event buffers that queue QueueReadyMessage items, arm a timer that calls dispatchTick
 * after the cadence interval, and build batch JSON within a byte limit. Subclasses supply the
 * token, batch creation and serialization, the tick handler and two Disposable holders.
 * flushBuffer cancels both subscriptions and drains the queue. setTimer rearms the tick only while
 * messages wait. prepareBatchJson halves the envelope count until the serialized batch fits.
 */
package com.jalnovo.sdk.internal.eventedge

import com.jalnovo.sdk.edge.response.common.handler.CadenceCoordinator
import com.jalnovo.sdk.eventedge.MessageEnvelope
import com.jalnovo.sdk.eventedge.QueueReadyMessage
import com.jalnovo.sdk.internal.configuration.ConfigurationProvider
import com.jalnovo.sdk.internal.eventedge.fedcontext.FedContext
import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action as Action3
import java.nio.charset.Charset
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

abstract class BaseBuffer {
    internal abstract val tokenForBatch: String?
    internal abstract val cadenceCoordinator: CadenceCoordinator
    internal abstract val configurationProvider: ConfigurationProvider
    internal abstract val dispatchSubscription: AtomicReference<Disposable>
    internal abstract val senderSubscription: AtomicReference<Disposable>

    internal abstract fun createBatch(
        token: String?,
        fedContext: FedContext,
        messageEnvelopes: List<MessageEnvelope>
    ): BaseBatch

    internal abstract fun serializeBatch(batch: BaseBatch): String
    abstract fun dispatchTick()

    internal val eventQueue = ConcurrentLinkedQueue<QueueReadyMessage>()

    /**
     * Clears the current buffer, and returns old buffer contents.
     * Ends the dispatch timer
     */
    @Synchronized
    internal fun flushBuffer(): MutableList<QueueReadyMessage> {
        // Both pending subscriptions are cancelled before draining, so no tick or send started
        // earlier runs afterwards.
        dispatchSubscription.getAndSet(null)?.dispose()
        senderSubscription.getAndSet(null)?.dispose()
        val removedMessages = mutableListOf<QueueReadyMessage>()
        while (true) {
            // Polling until null also drains messages offered by other threads during the loop,
            // and those are returned too.
            val message = eventQueue.poll() ?: break
            removedMessages.add(message)
        }
        return removedMessages
    }

    @Synchronized
    internal fun setTimer() {
        // Any earlier tick is cancelled first, so repeated calls leave only the newest timer
        // pending.
        dispatchSubscription.getAndSet(null)?.dispose()
        if (eventQueue.isEmpty()) {
            // No need to setup a timer to publish an empty queue.
            return
        }
        // The interval is taken as seconds, and errors from the timer are ignored by the empty
        // consumer.
        val tickDisposable: Disposable = Completable.timer(cadenceCoordinator.interval.toLong(), TimeUnit.SECONDS)
            .subscribe(Action3 {
                dispatchTick()
            }, { })
        dispatchSubscription.set(tickDisposable)
    }

    internal fun prepareBatchJson(
        messageEnvelopes: List<MessageEnvelope>,
        maxSizeInBytes: Int
    ): Triple<Int, String, Int> {
        val batch = this.createBatch(
            token = tokenForBatch,
            fedContext = FedContext.create(configurationProvider),
            messageEnvelopes = messageEnvelopes
        )
        var json = this.serializeBatch(batch)
        var eventsToRemove = messageEnvelopes.size
        var size = json.toByteArray(Charset.forName("UTF-8")).size
        // Only a prefix of the envelopes is kept, and the first value of the Triple tells the
        // caller how many. Example: 10 envelopes at 3000 bytes with a 1000-byte limit try 5, then
        // 2, then 1. The loop stops at 1 even if that batch is still too large. With no envelopes
        // the count is 0 and the loop never runs.
        while (size > maxSizeInBytes && eventsToRemove > 1) {
            eventsToRemove /= 2
            val prunedEvents = messageEnvelopes.take(eventsToRemove)
            val prunedBatch = this.createBatch(
                tokenForBatch,
                FedContext.create(configurationProvider),
                prunedEvents
            )
            json = this.serializeBatch(prunedBatch)
            size = json.toByteArray(Charset.forName("UTF-8")).size
        }
        return Triple(eventsToRemove, json, size)
    }
}
