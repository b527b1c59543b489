/*
 * Stores telemetry events in a local database and sends completed ones through the injected
 * Sender. Database writes go through telemetryQueue and sends go through senderQueue. Each queue
 * is a shared flow of lazy jobs, and a collector started in init starts and joins each job before
 * taking the next, so the jobs on a queue run one at a time in emission order. On construction,
 * rows already in the database are read synchronously and queued for sending. Finishing an event
 * marks it completed, stores it and queues a send of all completed rows. A successful send deletes
 * the row; a failed one is kept until it is older than the retention limit.
 */
package com.evtetec.id.android.telemetry

import com.evtetec.id.android.Identity
import com.evtetec.id.android.core.deviceregistration.RegisteredDeviceHolder
import com.evtetec.id.android.core.logging.Stumper
import com.evtetec.id.android.core.scalp.SiteConfigHolder
import com.evtetec.id.android.core.state.IdentityState
import com.evtetec.id.android.dependencyinjection.DIDagger
import com.evtetec.id.android.error.TelemetryErrorCategory
import com.evtetec.id.android.error.TelemetryErrorCode
import com.evtetec.id.android.storage.LocalStorage
import com.evtetec.id.android.telemetry.Sender.SenderResponse
import com.evtetec.id.android.telemetry.persistence.TelemetryDatabase
import com.evtetec.id.android.telemetry.persistence.telemetryDao
import java.util.Date
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject
import kotlin.math.max
import kotlin.math.pow
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * telemetryScope runs the database-write jobs and senderScope runs the send jobs; close cancels
 * both.
 */
internal class TelemetryEventQueue(private val telemetryScope: CoroutineScope, private val senderScope: CoroutineScope) :
    EventQueue {

    @Inject
    internal lateinit var stumper: Stumper

    @Inject
    internal lateinit var eventDatabase: TelemetryDatabase

    @Inject
    internal lateinit var siteConfigHolder: SiteConfigHolder

    @Inject
    internal lateinit var unsecureStorage: LocalStorage

    @Inject
    internal lateinit var registeredDeviceHolder: RegisteredDeviceHolder

    @Inject
    internal lateinit var sender: Sender

    // Telemetry queue to ensure the order of events inserted into the database.
    private var telemetryQueue: MutableSharedFlow<Job> = MutableSharedFlow()

    // Sender queue to ensure that events are fetched and sent in the correct order
    private var senderQueue: MutableSharedFlow<Job> = MutableSharedFlow()

    // An SDK Install ID can be set at any time, so an AtomicReference is used here for thread safety.
    override val sdkInstallId = AtomicReference<String>(null)

    /**
     * Collector jobs for the two queues; they run until close cancels their scopes.
     */
    private val telemetryObserver: Job
    private val senderObserver: Job
    init {
        DIDagger.component.inject(this)

        // The rows read here are the ones present when the queue is built; no write job can run
        // yet, because the telemetry collector is launched further down.
        val oldEvents =
            runBlocking(senderScope.coroutineContext) { // Blocking code will run first then the senderObserver collects
                eventDatabase.telemetryDao().getAll()
            }
        stumper.i(TAG, "old event count: ${oldEvents.size}")

        // observes for sender jobs on the sender scope
        senderObserver = senderScope.launch(start = CoroutineStart.UNDISPATCHED) {
            // UNDISPATCHED makes the collector subscribe before init continues. The flow has no
            // replay or buffer, so a value emitted while it has no subscriber would be dropped.
            senderQueue.asSharedFlow().collect { sendJob ->
                stumper.i(TAG, "Sender event received")
                // Joining before the next collect means a producer's emit stays suspended until
                // the running job finishes.
                sendJob.start()
                sendJob.join()
            }
        }

        senderScope.launch {
            // Emitted from its own coroutine because emit suspends until the collector takes the
            // job.
            senderQueue.emit(sendOldEvents(oldEvents))
        }

        // observes for event jobs on the telemetry scope
        telemetryObserver = telemetryScope.launch(start = CoroutineStart.UNDISPATCHED) {
            telemetryQueue.asSharedFlow().collect { eventJob ->
                stumper.i(TAG, "Telemetry event received")
                eventJob.start()
                eventJob.join()
            }
        }
    }

    private suspend fun deleteEvent(event: TelemetryEvent) {
        eventDatabase.telemetryDao().delete(event)
    }

    /**
     * The returned Job completes once the lazy update has been handed to the telemetry collector,
     * not when the row is written. If the key has no row, only an error is logged.
     */
    override fun appendEventCodes(
        telemetryEventKey: TelemetryEventKey,
        errorCategory: TelemetryErrorCategory?,
        errorCode: TelemetryErrorCode?,
        info: String?
    ): Job {
        // take an async block and launch it on the queue's scope
        return telemetryScope.launch {
            // async block
            val eventJob = telemetryScope.async(telemetryScope.coroutineContext, start = CoroutineStart.LAZY) {
                val eventFromDatabase = getEvent(telemetryEventKey)
                if (eventFromDatabase == null) {
                    stumper.e(TAG, "Error getting event ${telemetryEventKey.id}")
                } else {
                    val updatedEvent =
                        eventFromDatabase.updateEvent(errorCategory?.description, errorCode?.description, info)
                    insertEvent(updatedEvent)
                }
            }
            telemetryQueue.emit(eventJob)
        }
    }

    /**
     * Cancelling both scopes also stops the collectors and any job they are running or waiting to
     * take.
     */
    override fun close() {
        eventDatabase.close()
        telemetryScope.cancel()
        senderScope.cancel()
    }

    /**
     * A send of all completed rows is queued even when the key has no row. Emitting to senderQueue
     * from inside a telemetry job suspends that job, and so the telemetry queue, until the sender
     * collector is free.
     */
    override fun finishEvent(
        eventKey: TelemetryEventKey,
        errorCategory: TelemetryErrorCategory?,
        errorCode: TelemetryErrorCode?,
        info: String?,
        disableThrottle: Boolean,
        endTime: Long
    ): Job {
        // get the existing event from the database
        // call finishEventInfo
        // launch a coroutine to insert
        return telemetryScope.launch {
            val eventJob = telemetryScope.async(telemetryScope.coroutineContext, start = CoroutineStart.LAZY) {
                stumper.i(TAG, "finish event called")
                val eventFromDatabase = getEvent(eventKey)
                if (eventFromDatabase == null) {
                    stumper.e(TAG, "Unable to find event for key: $eventKey")
                } else {
                    val updatedEvent =
                        eventFromDatabase.updateEvent(errorCategory?.description, errorCode?.description, info)
                    finishedEventInfo(updatedEvent, disableThrottle, endTime)
                }
                senderQueue.emit(sendCompletedEvents())
            }
            telemetryQueue.emit(eventJob)
        }
    }

    override fun startEvent(
        event: TelemetryEvent,
        finishImmediately: Boolean,
        endTime: Long
    ): Job {
        // With finishImmediately, finishedEventInfo already inserts the finished event here,
        // before the queued job exists. The queued job then writes the same event again and queues
        // a send.
        return telemetryScope.launch {
            val eventInit = if (finishImmediately) {
                finishedEventInfo(event, endTime = endTime)
            } else {
                event
            }
            val eventJob = telemetryScope.async(telemetryScope.coroutineContext, start = CoroutineStart.LAZY) {
                stumper.i(TAG, "start event eventQueue")
                insertEvent(eventInit)
                if (finishImmediately) senderQueue.emit(sendCompletedEvents())
            }
            telemetryQueue.emit(eventJob)
        }
    }

    private suspend fun finishedEventInfo(
        eventStart: TelemetryEvent,
        disableThrottle: Boolean = false,
        endTime: Long
    ): TelemetryEvent {
        // Duration is endTime minus the start timestamp, floored at -1. For example, start 1000
        // and end 1500 give 500, while end 900 gives max(-100, -1) = -1. A null timestamp counts
        // as 0, so the duration becomes endTime itself.
        val duration =
            max((endTime - (eventStart.timestamp?.toLong() ?: 0)), INVALID_TIMESTAMP_VALUE.toLong())

        val throttleLevel: String? = determineThrottleLevel(eventStart, disableThrottle)

        val finishedEvent = eventStart.copy(
            eventCompleted = true,
            throttleLevel = throttleLevel,
            durationMs = duration.toString(),

            endDateTime = endTime.toString()
        )

        // Missing fields are filled before storing, so the stored row already carries them.
        val eventFromDatabase = lastChanceDataCheck(finishedEvent)

        insertEvent(eventFromDatabase)

        return eventFromDatabase
    }

    private fun determineThrottleLevel(
        eventStart: TelemetryEvent,
        disableThrottle: Boolean
    ): String? {
        var throttleLevel = eventStart.throttleLevel
        // For example, a level of "low" becomes "overridden(was low)", and a null level becomes
        // "overridden(was null)". sendCompletedEvents passes this text to Throttle.getByName.
        if (disableThrottle || !eventStart.errorCategory.isNullOrBlank()) {
            throttleLevel = "overridden(was $throttleLevel)"
        }
        return throttleLevel
    }

    /**
     * The throttle level is taken from eventStart before the not-closed error category is added,
     * so that category does not override it. The result is only sent and is not written back to
     * the database.
     */
    private fun finishedEventInfoOldEvent(eventStart: TelemetryEvent): TelemetryEvent {
        val throttleLevel: String? = determineThrottleLevel(eventStart, false)
        var event = eventStart

        // An event that was never finished is sent as a client failure, with -1 as its end time
        // and duration.
        if (!eventStart.eventCompleted) {
            event = event.updateEvent(
                TelemetryErrorCategory.ERROR_CATEGORY_CLIENT_FAILURE.description,
                TelemetryErrorCode.ERROR_CODE_EVENT_NOT_CLOSED.description
            )
            event = event.copy(
                endDateTime = "-1",
                durationMs = "-1"
            )
        }
        event = event.copy(
            throttleLevel = throttleLevel
        )
        val finishedEvent = lastChanceDataCheck(event)
        return finishedEvent
    }

    private suspend fun getEvent(eventKey: TelemetryEventKey): TelemetryEvent? {
        return eventDatabase.telemetryDao().getEvent(eventKey.id)
    }

    private suspend fun insertEvent(event: TelemetryEvent) {
        stumper.i(TAG, "start event insert")
        eventDatabase.telemetryDao().insert(event)
    }

    /**
     * The completed rows are fetched before the state check. When Identity is neither READY nor
     * PERMANENT_FAILURE, nothing is sent and the rows stay for a later call. A throttled event is
     * deleted without being sent.
     */
    internal fun sendCompletedEvents(): Job {
        // A lazy coroutine will need to be called with Job#start
        return senderScope.async(senderScope.coroutineContext, start = CoroutineStart.LAZY) {
            val completedEvents = eventDatabase.telemetryDao().getCompletedEvents()
            // Return early if identity is not ready
            val identityState = Identity.state.value
            val doSend = identityState == IdentityState.READY || identityState == IdentityState.PERMANENT_FAILURE
            if (!doSend) return@async

            if (completedEvents.isEmpty()) {
                stumper.i(TAG, "No events available.")
                return@async
            }

            completedEvents.forEach { event ->
                // Get the throttle level of this event
                val eventThrottle = Throttle.getByName(event.throttleLevel)

                if (!eventThrottle.shouldNotThrottle) {
                    stumper.i(TAG, "**THROTTLED** ${event.actionName}")
                    deleteEvent(event)
                } else {
                    var retry = 0
                    while (true) {
                        // Missing fields are filled again on each attempt, so an install ID set
                        // during a backoff is picked up.
                        val eventFromDatabase = lastChanceDataCheck(event)

                        when (val senderResult = sender.send(eventFromDatabase)) {
                            // On failure, retry up to this number of times
                            is SenderResponse.Failure -> {
                                // Only code -1 is retried, at most twice: waits of 2^1 = 2 s, then
                                // 2^2 = 4 s, for at most three sends. Any other failure code is
                                // handled at once.
                                if (retry < 2 && senderResult.code == -1) {
                                    // Wait using exponential backoff
                                    delay(2.0.pow(retry + 1).seconds)
                                    retry++
                                } else {
                                    // No more retries for a failure, so handle the failure
                                    handleSendResult(event, senderResult)
                                    break
                                }
                            }
                            is SenderResponse.Success -> {
                                handleSendResult(event, senderResult)
                                break
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Every row read at startup is sent, finished or not, with no Identity state check and no
     * throttling. The retry rule is the same as in sendCompletedEvents.
     */
    private fun sendOldEvents(oldEvents: List<TelemetryEvent>): Job =
        senderScope.async(senderScope.coroutineContext, start = CoroutineStart.LAZY) {
            oldEvents.forEach { event ->
                var retry = 0
                while (true) {
                    // Mark the event as done and send it
                    val doneEvent = finishedEventInfoOldEvent(event)

                    when (val senderResult = sender.send(doneEvent)) {
                        // On failure, retry up to this number of times
                        is SenderResponse.Failure -> {
                            if (retry < 2 && senderResult.code == -1) {
                                // Wait using exponential backoff
                                delay(2.0.pow(retry + 1).seconds)
                                retry++
                            } else {
                                // No more retries for a failure, so handle the failure
                                handleSendResult(event, senderResult)
                                break
                            }
                        }
                        is SenderResponse.Success -> {
                            handleSendResult(event, senderResult)
                            break
                        }
                    }
                }
            }
        }

    /**
     * A success always deletes the row. A failure deletes it only once it is at least seven days
     * old, otherwise it stays for a later send.
     */
    private suspend fun handleSendResult(event: TelemetryEvent, senderResult: SenderResponse) {
        when (senderResult) {
            is SenderResponse.Success -> {
                stumper.i(TAG, "Success sending event ${event.eventId} (${event.actionName})")
                deleteEvent(event)
            }
            is SenderResponse.Failure -> {
                stumper.i(TAG, "Failure sending event ${event.eventId} (${event.actionName})")
                // Delete events that are older than the retention limit
                val now = Date().time
                // 7 * 86,400,000 = 604,800,000 ms; the Long constant makes the product a Long. A
                // null timestamp counts as 0, which makes the event's age the current time, so it
                // is always past the limit and deleted.
                if (now - (event.timestamp?.toLong() ?: 0) >= (OLD_EVENTS_RETENTION_DAYS * (86400 * 1000))) {
                    stumper.i(
                        TAG,
                        "Deleting event ${event.eventId} (retention limit: $OLD_EVENTS_RETENTION_DAYS days)"
                    )
                    deleteEvent(event)
                }
            }
        }
    }

    /**
     * Each field keeps the event's own value and is otherwise taken from the current shared
     * holder, so it can still be null. Only the browser agent treats a blank value as missing.
     */
    private fun lastChanceDataCheck(event: TelemetryEvent): TelemetryEvent {
        var eventWithData = event

        // Check for a missing SDK Install ID and set it if needed
        val installId = event.sdkInstallId ?: this.sdkInstallId.get()
        eventWithData = eventWithData.copy(sdkInstallId = installId)

        // Check for a missing detected country and set it if needed
        eventWithData = eventWithData.copy(detectedCountry = event.detectedCountry ?: siteConfigHolder.detectedCountry)

        // Check for a missing device ID and set it if needed
        eventWithData = eventWithData.copy(deviceId = event.deviceId ?: registeredDeviceHolder.get()?.deviceId)

        // check for a missing Browser UserAgent and retrieve it from unsecure storage if needed
        val browser = event.browser
        val browserAgent = if (browser.isNullOrBlank()) {
            unsecureStorage.getOptional(
                "com.identity.browseragent",
                null,
                String::class.java,
                null
            )
        } else {
            browser
        }

        eventWithData = eventWithData.copy(browser = browserAgent)

        return eventWithData
    }

    companion object {
        private const val TAG = "TelemetryEventQueue"

        /**
         * Declared Long so the retention product in handleSendResult is computed as a Long.
         */
        private const val OLD_EVENTS_RETENTION_DAYS = 7.toLong()

        /**
         * Lower bound for computed durations.
         */
        private const val INVALID_TIMESTAMP_VALUE = -1
    }
}
