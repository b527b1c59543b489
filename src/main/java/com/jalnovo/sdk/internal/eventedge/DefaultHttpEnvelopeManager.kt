/*
 * Sends event-edge messages over HTTP and polls for incoming events. Outgoing messages go to one
 * coordinator per envelope category, built from the cached configuration. resume builds the
 * coordinators, restores buffered messages and polling state, then hooks the poll timer if polling
 * is enabled. suspend reverses this: it stops the timer, cancels the coroutine scope and returns
 * the flushed buffers with the polling context. Acknowledgements from the coordinators are
 * re-emitted through this manager's own emitter.
 */
package com.jalnovo.sdk.internal.eventedge

import com.jalnovo.sdk.eventedge.MessageEnqueueStatus
import com.jalnovo.sdk.eventedge.QueueReadyMessage
import com.jalnovo.sdk.eventedge.messages.controlframes.ReceivedAcknowledgement
import com.jalnovo.sdk.internal.configuration.ConfigurationProvider
import com.jalnovo.sdk.internal.configuration.Services
import com.jalnovo.sdk.internal.eventedge.messages.controlframes.ReceivedStatus
import com.jalnovo.sdk.internal.eventedge.validation.ValidationResults
import com.jalnovo.sdk.internal.events.RawEmitter
import com.jalnovo.sdk.internal.service.ServiceTransaction

import javax.inject.Provider

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.isActive
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import org.joda.time.DateTime

class DefaultHttpEnvelopeManager(
    private val transactionProvider: Provider<ServiceTransaction>,
    private val client: HttpEnvelopeClient,
    private val eventEdgeFilterCache: EventEdgeFilterCache,
    override val pollTimer: HttpPollingTimer,
    private val envelopeBufferFactory: EnvelopeBufferFactory,
    private val configurationProvider: ConfigurationProvider,
    private val dispatcher: CoroutineDispatcher
) : HttpEnvelopeManager {

    /**
     * This is a var because suspend cancels its job and a cancelled scope cannot launch again, so
     * resume replaces it. The SupervisorJob keeps one failed poll from cancelling sibling
     * coroutines.
     */
    private var scope = CoroutineScope(SupervisorJob() + dispatcher)


    /**
     * Polls launched by ticks that overlap wait on this lock, so only one poll request is in
     * flight at a time.
     */
    internal val pollMutex = Mutex()

    var lastEventTimestamp: DateTime? = null
    /**
     * Each successful poll replaces this value, and the next request sends it back.
     */
    var pollingContext: String? = null
    val messageCoordinators: MutableMap<String, EnvelopeCategoryCoordinator> = mutableMapOf()

    override val onValidationResultsAvailable = RawEmitter<ValidationResults>()

    override val onResultsAvailable = RawEmitter<ResultAvailable>()

    override val onAcknowledgementsFinalized = RawEmitter<AcknowledgementsFinalized>()

    private fun composePollRequest(): PollRequest {
        return PollRequest(eventEdgeFilterCache.filters, lastEventTimestamp, pollingContext)
    }


    /**
     * Each tick launches a poll in the current scope. A failure is swallowed here because poll has
     * already reported it to the timer by passing null.
     */
    private fun onTickHandler(@Suppress("UNUSED_PARAMETER") value: Any)  {
        scope.launch {
            pollMutex.withLock {
                try {
                    poll()
                } catch (e: Throwable) {
                    // Poll failures are ignored here.
                }
            }
        }
    }

    @Synchronized
    private fun setupCoordinators() {
        // Coordinators are built only once. If no configuration is cached yet, the map stays empty
        // and a later call tries again. Two combined envelopes with the same name leave only the
        // last one in the map.
        if (messageCoordinators.isEmpty()) {
            configurationProvider.cachedConfiguration?.services?.eventEdge?.envelope?.combinedEnvelopes?.forEach {
                messageCoordinators[it.name] = EnvelopeCategoryCoordinator(
                    envelopeBufferFactory,
                    it.name,
                    it,
                    onValidationResultsAvailable
                ).also { coordinator -> coordinator.onAcknowledgementsFinalized.addEventHandler(onAcknowledgementsFinalized::emit) }
            }
        }
    }

    fun flushMessageBuffers(): Map<String, List<QueueReadyMessage>> = messageCoordinators.mapValues { it.value.flushBuffers() }

    suspend fun poll(): PollResponse {
        val transaction = transactionProvider.get()
        try {
            val response = client.poll(transaction, composePollRequest())
            // The timer sees the response before its events are emitted. The polling context is
            // stored only after emitting succeeds.
            pollTimer.processResponse(response)
            onResultsAvailable.emit(ResultAvailable(response.events))
            pollingContext = response.pollingContext
            return response
        } catch (e: Throwable) {
            pollTimer.processResponse(null)
            throw e
        }
    }

    fun populateBuffers(messages: Map<String, List<QueueReadyMessage>>) {
        // Stored messages whose category has no coordinator are dropped.
        messageCoordinators.forEach { (category, coordinator) -> messages[category]?.let { coordinator.restore(it) } }
    }

    override suspend fun resume(
        messages: Map<String, List<QueueReadyMessage>>,
        lastEventTimestamp: DateTime?,
        pollingContext: String?
    ) {
        val httpEnvelope = configurationProvider.getServiceConfiguration(transactionProvider.get(), { httpEnvelope })

        // After a suspend the old scope is cancelled, so a fresh one is needed before ticks can
        // launch polls.
        if (!scope.isActive) {
            scope = CoroutineScope(SupervisorJob() + dispatcher)
        }
        setupCoordinators()
        populateBuffers(messages)
        this.lastEventTimestamp = lastEventTimestamp
        this.pollingContext = pollingContext
        if (httpEnvelope.extras.pollingEnabled) {
            pollTimer.onTick.addEventHandler(::onTickHandler)
            pollTimer.startTimer()
        } else {
            transactionProvider.get().e(this, "resume", "Polling disabled, did not start.")
        }
    }

    override suspend fun sendAllMessagesImmediately(envelopeCategory: String) {
        // Each send returned by the coordinator is awaited in turn. An unknown category sends
        // nothing.
        messageCoordinators[envelopeCategory]?.sendAllMessagesImmediately()?.forEach {
            it.await()
        }
    }

    override fun sendMessage(message: QueueReadyMessage): MessageEnqueueStatus {
        val coordinator = messageCoordinators[message.envelopeCategory]
        // A message whose category has no coordinator is not queued. The caller gets an
        // sdkUndeliverable acknowledgement with the envelope id instead of an exception.
        return if (coordinator != null) {
            coordinator.enqueue(message)
            MessageEnqueueStatus(enqueueError = null, eventId = message.envelope.id)
        } else {
            MessageEnqueueStatus(
                enqueueError = ReceivedAcknowledgement(
                    eventId = message.envelope.id,
                    status = ReceivedStatus.sdkUndeliverable
                ), eventId = message.envelope.id
            )
        }
    }

    override suspend fun suspend(): HttpConnectionSuspendedState {
        pollTimer.stopTimer()
        pollTimer.onTick.removeEventHandler(::onTickHandler)
        // Cancelling the job also cancels any poll still running or waiting on pollMutex, before
        // the buffers are flushed.
        scope.coroutineContext.job.cancel()
        val messages = flushMessageBuffers()
        return HttpConnectionSuspendedState(messages, pollingContext)
    }

    override fun validate(message: QueueReadyMessage) {
        // validate can be called before resume, so the coordinators are built here if needed.
        // Messages in an unknown category are ignored.
        if (messageCoordinators.isEmpty()) setupCoordinators()
        messageCoordinators[message.envelopeCategory]?.enqueueValidation(message)
    }
}
