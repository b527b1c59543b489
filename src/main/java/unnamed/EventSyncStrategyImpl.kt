/*
 * Reads queued records from VisionDatabaseHelper, groups them into event and media batches, posts
 * each batch over HTTP and then deletes, splits, or re-queues its records depending on the
 * response. Manual flushes, threshold syncs, connectivity changes and a repeating interval timer
 * all lead into sendData, which checks sync conditions, builds batches and hands them to
 * sendBatches. Every piece of work is launched on one single-thread dispatcher, and the sending
 * path has no suspension points, so one send runs to completion before another coroutine resumes.
 * The online and network-permission flags held in ConsentPolicy are read and written throughout;
 * the timer job is the only local mutable state besides the encoder.
 */
package unnamed

import com.evtetec.data.analytics.util.VisionUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import java.net.URL
import java.net.UnknownHostException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * Creating an instance starts the interval timer at once, so periodic flushing begins before any
 * caller asks for it.
 */
class EventSyncStrategyImpl internal constructor() : ConsentPolicy() {

    /**
     * Replaced on every restart; once cancelled through stopFlushIntervalTimer,
     * sendOrNotifyBatches sees isCancelled and stops restarting it.
     */
    private var flushTimerJob: Job? = null
    private val timestampFormat = SimpleDateFormat("HH:mm:ss.SSS", Locale.getDefault())
    /**
     * Backs every coroutine started by launch(), so flushes, syncs and timer ticks share this one
     * thread, and a slow blocking HTTP call delays all of them.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()
    private val dispatcher: ExecutorCoroutineDispatcher = executor.asCoroutineDispatcher()
    private var encoder: Transformer2 = JsonEventEncoder()
    /**
     * Built once at construction, so debug and gzip settings read here don't follow later settings
     * changes.
     */
    private val httpClient: OkHttpClient = createHttpClient()

    init {
        startFlushIntervalTimer()
        VisionUtils.logDebug("EventSyncStrategyImpl :: init : *New* EventSyncStrategyImpl initialized")
    }

    /**
     * Always sends with forceSend true, so batches smaller than the configured size go out as
     * well; the call returns before any sending happens.
     */
    override fun flushQueue(callback: Callback2?) {
        launch {
            VisionUtils.logDebug("EventSyncStrategyImpl :: flushQueue : Manual flushQueue called at ${currentTimestamp()}")
            flushEvents(false)
        }
    }

    /**
     * Sends only when isReadyToFlush holds, and sends incomplete batches only when media records
     * exist; with a threshold of 50, 30 plain records do nothing, while 60 plain records send only
     * full-size batches.
     */
    override fun syncEvents(isCalledByIntervalFlush: Boolean) {
        launch {
            VisionUtils.logDebug("EventSyncStrategyImpl :: syncEvents : syncEvents called")
            val dbHelper = VisionDatabaseHelper
            val recordCount = dbHelper.recordCount
            VisionUtils.logDebug("EventSyncStrategyImpl :: syncEvents : Total events in memory: $recordCount")
            if (isReadyToFlush()) {
                sendData(
                    false,
                    dbHelper.countMediaRecords() > 0
                )
            } else {
                VisionUtils.logDebug("EventSyncStrategyImpl :: syncEvents : Queue is not ready to flush")
            }
        }
    }

    /**
     * True when the record count reaches the flush threshold, or when at least one media record is
     * waiting regardless of count.
     */
    private fun isReadyToFlush(): Boolean =
        VisionDatabaseHelper.recordCount >= AppGlobals.settings().flushThreshold() ||
                VisionDatabaseHelper.countMediaRecords() > 0

    /**
     * Each call makes a fresh scope with no shared parent, so jobs can only be cancelled one by
     * one, as the timer is through flushTimerJob.
     */
    private fun launch(execution: suspend () -> Unit): Job =
        CoroutineScope(dispatcher).launch { execution() }

    private fun flushEvents(isCalledByIntervalFlush: Boolean) {
        VisionUtils.logDebug(
            "EventSyncStrategyImpl :: flushQueue : flushQueue called " +
                    "(isCalledByIntervalFlush = $isCalledByIntervalFlush): at ${currentTimestamp()}"
        )
        VisionUtils.logDebug("EventSyncStrategyImpl :: flushQueue : Events in memory: ${VisionDatabaseHelper.recordCount}")
        // Flushes from here always force-send, unlike syncEvents, which may hold back incomplete
        // batches.
        sendData(isCalledByIntervalFlush, true)
    }

    /**
     * Cancellation also stops sendOrNotifyBatches from restarting the timer after later sends.
     */
    override fun stopFlushIntervalTimer() {
        flushTimerJob?.cancel()
        VisionUtils.logDebug("EventSyncStrategyImpl :: stopFlushIntervalTimer : Flush interval timer stopped")
    }

    override fun updateOnlineStatus(status: Boolean) {
        // Computed before setOnlineFlag overwrites the old value; only an offline-to-online
        // transition with permission flushes, so repeated true reports don't trigger extra
        // flushes.
        val becameOnline = !isOnline() && status
        setOnlineFlag(status)
        if (becameOnline && hasNetworkPermission()) {
            VisionUtils.logDebug("EventSyncStrategyImpl :: updateOnlineStatus : Connection is back. Flushing queue.")
            flushQueue(null)
        }
    }

    override fun setCanUseNetwork(status: Boolean) {
        // Same edge-triggered rule as updateOnlineStatus: only a change from denied to allowed
        // while online starts a flush.
        val becameAllowed = !hasNetworkPermission() && status
        setCanUseNetworkFlag(status)
        if (becameAllowed && isOnline()) {
            VisionUtils.logDebug("EventSyncStrategyImpl :: setCanUseNetwork : Network permission is granted. Flushing queue.")
            flushQueue(null)
        }
    }

    private fun startFlushIntervalTimer() {
        VisionUtils.logDebug("EventSyncStrategyImpl :: startFlushIntervalTimer: at ${currentTimestamp()}")
        // Cancelling first keeps a single timer loop; when called from a tick's own send, the old
        // loop ends at its next delay.
        flushTimerJob?.cancel()
        flushTimerJob = launch {
            // The first flush waits one full interval, and the interval is re-read before each
            // wait; for example, 30 seconds gives a 30000 ms delay.
            delay(AppGlobals.settings().flushIntervalSeconds().toLong() * 1000L)
            while (true) {
                VisionUtils.logDebug("EventSyncStrategyImpl :: flushQueue invoked by interval timer called at ${currentTimestamp()}")
                flushEvents(true)
                delay(AppGlobals.settings().flushIntervalSeconds().toLong() * 1000L)
            }
        }
    }

    /**
     * SyncException means sending isn't allowed right now and is logged at debug level; any other
     * exception is logged as an error. It returns true only if at least one batch was built.
     */
    private fun sendData(isCalledByIntervalFlush: Boolean, forceSend: Boolean): Boolean {
        try {
            // Either check can throw and end the attempt before any record is read.
            ensureInitialized()
            checkForSyncConditions()

            return syncRecords(forceSend)
        } catch (e: SyncException) {
            VisionUtils.logDebug("EventSyncStrategyImpl :: ${e.message}")
            return false
        } catch (e: Exception) {
            VisionUtils.logError("EventSyncStrategyImpl :: sendData : Exception: ${e.message}")
            if (VisionUtils.isDebugEnabled()) {
                e.printStackTrace()
            }
            return false
        }
    }

    private fun syncRecords(sendIncompleteBatches: Boolean): Boolean {
        val batches = buildBatchesFromRecords(
            isMediaBatch = false,
            sendIncompleteBatches = sendIncompleteBatches
        )

        return sendOrNotifyBatches(batches)
    }

    /**
     * Regular records are batched using the isMediaBatch flag passed in, while media records
     * always use true; only the regular ones are filtered by size.
     */
    private fun buildBatchesFromRecords(
        isMediaBatch: Boolean,
        sendIncompleteBatches: Boolean
    ): List<EventBatch> {
        val partitionedLogs = VisionDatabaseHelper.partitionRecordsByMedia()
        val queuedLogsToSend = partitionedLogs.noMediaEvents

        var regularBatches = BatchBuilder.buildBatches(isMediaBatch, queuedLogsToSend)
        if (!sendIncompleteBatches) {
            // only batches that reached the configured size are sent
            regularBatches = regularBatches.filter { it.events().size == AppGlobals.settings().batchSize() }
        }

        VisionUtils.logDebug("EventSyncStrategyImpl :: sendData : sendIncompleteBatches = $sendIncompleteBatches")

        val mediaLogsToSend = partitionedLogs.mediaEvents
        // Media batches follow the regular ones, so they are sent last and stop being sent if a
        // regular batch fails first.
        val batches = regularBatches + BatchBuilder.buildBatches(true, mediaLogsToSend)

        VisionUtils.logDebug("EventSyncStrategyImpl :: sendData : Total batches to send: ${batches.size}")
        return batches
    }

    private fun sendOrNotifyBatches(batches: List<EventBatch>): Boolean {
        if (batches.isEmpty()) {
            VisionUtils.logDebug("EventSyncStrategyImpl :: sendData : No batches to send")
        } else {
            sendBatches(batches)
        }
        VisionUtils.logDebug("EventSyncStrategyImpl :: sendData : Send finished")
        // Resets the interval after a send that had batches, so the next timed flush comes a full
        // interval after this send, unless the timer was stopped.
        if (batches.isNotEmpty() && flushTimerJob?.isCancelled != true) {
            val reason = "Send data finished. Reschedule flush"
            restartFlushIntervalTimer(reason)
        }
        return batches.isNotEmpty()
    }

    /**
     * On a first pass, the first non-success response stops the remaining batches; on a retry
     * pass, every batch is tried. Batches sent while offline, or after a lookup failure, are
     * persisted and the loop moves on.
     */
    private fun sendBatches(batches: List<EventBatch>, isRetry: Boolean = false) {
        var shouldContinue = true

        for ((index, batch) in batches.withIndex()) {
            try {
                if (!shouldContinue) {
                    VisionUtils.logDebug("EventSyncStrategyImpl :: sendBatches : Stopping batch sending as per previous response")
                    break
                }
                // Re-checked for each batch, so once the connection is lost, every remaining batch
                // is persisted instead of sent.
                if (!hasInternetConnection()) {
                    VisionUtils.logDebug("EventSyncStrategyImpl :: sendBatches : No internet connection. Batch will be persisted in DB: ${index + 1}")
                    persistBatchToDb(batch)
                    continue
                }
                val request = generateHttpRequestForBatch(batch)
                VisionUtils.logDebug("EventSyncStrategyImpl :: sendBatches : Sending request for batch: ${index + 1}. Events: ${batch.events().size}")
                val response = httpClient.newCall(request).execute()
                handleResponse(response, batch, isRetry)
                // Exceptions from request building or the call leave this flag as it was, so the
                // loop continues.
                shouldContinue = isSuccessCode(response.code) || isRetry
            } catch (e: UnknownHostException) {
                VisionUtils.logDebug("EventSyncStrategyImpl :: sendBatches : UnknownHostException. Batch will be persisted in DB: ${index + 1}")
                persistBatchToDb(batch)
                VisionUtils.logDebug("EventSyncStrategyImpl :: sendBatches : UnknownHostException. Internet connection lost")
                // Clearing the flag is what lets hasInternetConnection report offline again, since
                // it never clears the flag itself.
                setOnlineFlag(false)
            } catch (e: OutOfMemoryError) {
                VisionUtils.requestGarbageCollection()
                // A single-event batch can't be split, so it is neither resent nor persisted here.
                if (batch.events().size > 1) {
                    VisionUtils.logDebug("EventSyncStrategyImpl :: sendBatches : OutOfMemoryError. Batch will be split and retried")
                    // The pieces go out with isRetry false, so they may later be split again on
                    // 400 or 413.
                    splitAndSendBatch(batch, false)
                }
            } catch (e: Exception) {
                VisionUtils.logError("EventSyncStrategyImpl :: sendBatches : Exception: ${e.message}")
                if (VisionUtils.isDebugEnabled()) {
                    e.printStackTrace()
                }
                shouldContinue = true
            }
        }

        // Runs at the end of every call, including the nested calls made for split batches.
        VisionDatabaseHelper.run {
            saveMaxCount(AppGlobals.appContext())
            saveLastSeqNo(AppGlobals.appContext(), AppGlobals.currentSeqNo())
        }
    }

    /**
     * Every response reaches all registered callbacks before its records are handled; a 401
     * triggers renewal and then still falls through to the rules below.
     */
    private fun handleResponse(
        response: Response,
        batch: EventBatch,
        isRetry: Boolean
    ) {
        // The body must be read before close releases it.
        val body = response.body!!.string()
        response.close()
        if (VisionUtils.isDebugEnabled()) {
            VisionUtils.logResponse(body, response.code, "sendBatch:: handleResponse")
        }

        AppGlobals.callbacks().forEach {
            it.onData(response.code, body)
        }

        when {
            isSuccessCode(response.code) -> deleteBatchRecords(batch)
            else -> {
                if (response.code == 401) {
                    VisionUtils.logWarning("EventSyncStrategyImpl :: handleResponse : Unauthorized response code: ${response.code}. VPK will be renewed")
                    renewVpk()
                }

                when {
                    // Records of a batch that already failed a retry are deleted, so a split batch
                    // is never queued again; for example, a 413 on 100 events splits it, and a
                    // piece then answered with 500 is removed.
                    isRetry -> {
                        VisionUtils.logWarning("EventSyncStrategyImpl :: handleResponse : Unacceptable HTTP response code after retry: ${response.code}")
                        deleteBatchRecords(batch)
                    }

                    response.code == 400 || response.code == 413 -> {
                        VisionUtils.logWarning("EventSyncStrategyImpl :: handleResponse : Bad request. Batch will be split and retried")
                        splitAndSendBatch(batch, true)
                    }

                    else -> {
                        VisionUtils.logWarning("EventSyncStrategyImpl :: handleResponse : Unacceptable HTTP response code: ${response.code}")
                        // Any other failure, such as 500 on a first pass, puts the records back in
                        // storage for a later flush.
                        persistBatchToDb(batch)
                    }
                }
            }
        }
    }

    /**
     * Calls requestVpk and forces a config fetch; the failing batch itself is still handled by
     * handleResponse's own rules.
     */
    private fun renewVpk() {
        requestVpk("vision")
        AppGlobals.configManager().configScheduler()?.fetchConfig(forceUpdate = true)
    }

    private fun restartFlushIntervalTimer(reason: String) {
        VisionUtils.logDebug("EventSyncStrategyImpl :: restartFlushIntervalTimer: reason: $reason")
        startFlushIntervalTimer()
    }

    private fun generateHttpRequestForBatch(batch: EventBatch): Request =
        try {
            val builder = Request.Builder()
            val isMedia = batch is MediaBatch
            // applyHeaders returns the media type used for the body.
            val mediaType = RequestHeaders.applyHeaders(builder, vpk(), batch)
            builder.url(getApiEndpointURL2(isMedia))
            builder.post(serializeBatch(batch).toRequestBody(mediaType)).build()
            builder.build()
        } catch (e: Exception) {
            throw if (e is SyncException) throw e
            else SyncException.RequestException("generateHttpRequestForBatch : Exception: ${e.message}")
        }

    /**
     * A custom endpoint serves both event and media batches. Otherwise, trailing slashes are
     * trimmed from the base and "event" or "media" is appended, so a base ending in "/api/" gives
     * "/api/media". A null base or URL becomes an empty string, which fails parsing and is raised
     * as UrlException.
     */
    private fun getApiEndpointURL2(isMedia: Boolean): HttpUrl {
        try {
            val url = if (AppGlobals.isUseCustomEndpoint()) {
                AppGlobals.settings().endpoints().url() ?: ""
            } else {
                val baseUrl = (AppGlobals.baseUrl() ?: "").trimEnd('/')
                val path = if (isMedia) "/media" else "/event"
                val trimmedPath = path.trimStart('/')
                val fullUrl = "$baseUrl/$trimmedPath"
                fullUrl
            }

            // URL() rejects malformed strings first; toHttpUrl then accepts only http or https.
            return URL(url).toString().toHttpUrl().also {
                VisionUtils.logDebug("EventSyncStrategyImpl :: getApiEndpointURL : url for batch: $it")
            }
        } catch (e: Exception) {
            throw SyncException.UrlException("getApiEndpointURL(isMedia=$isMedia): error: Malformed URL: ${e.message}")
        }
    }

    private fun splitAndSendBatch(batch: EventBatch, isRetry: Boolean) {
        val splitBatches: List<EventBatch> = batch.split()
        sendBatches(splitBatches, isRetry)
    }

    /**
     * The payload, or its encrypted form, is passed through the encoder and then written as JSON,
     * indented when pretty print is on.
     */
    private fun serializeBatch(batch: EventBatch): String {
        val data = getBatchData(batch)
        val requestBody = encoder.transform(data)
        val prettyPrint = AppGlobals.isPrettyPrint()
        return VisionUtils.toJsonString(requestBody, prettyPrint)
    }

    private fun getBatchData(batch: EventBatch): Any {
        if (AppGlobals.isEncryptionEnabled()) {
            return batch.payload().encrypted()
        }
        return batch.payload()
    }

    /**
     * Gathers every failing condition into one message rather than stopping at the first.
     */
    @Throws(SyncException::class)
    private fun checkForSyncConditions() {
        val reasons = mutableListOf<String>()
        AppGlobals.configManager().run {
            if (!isConfigReceived()) {
                reasons.add("Configuration has not been received.")
            }
            if (AppGlobals.isCustomLoggerInvalid()) {
                reasons.add("Custom logger is invalid.")
            }
        }
        if (!AppGlobals.isEventCollectionEnabled()) {
            reasons.add("Event collection is disabled.")
        }
        if (VisionDatabaseHelper.recordCount <= 0) {
            reasons.add("No records to sync.")
        }
        if (reasons.isNotEmpty()) {
            val prefix = "checkForSyncConditions : Sync is not allowed. Reasons: "
            val message = prefix + reasons.joinToString(" ")
            throw SyncException.SyncConditionException(message)
        }
    }

    private fun hasInternetConnection(): Boolean {
        // Once the flag is set, it stays set here; only a negative isOnline() leads to a device
        // query, whose result counts as connected when above zero.
        setOnlineFlag(isOnline() || VisionUtils.isInternetConnected(AppGlobals.appContext()) > 0)
        if (!isOnline()) {
            VisionUtils.logDebug("EventSyncStrategyImpl :: hasInternetConnection : There is no internet connection")
        }
        if (!hasNetworkPermission()) {
            VisionUtils.logDebug("EventSyncStrategyImpl :: hasInternetConnection : There is no network permission")
        }
        return (isOnline()) && (hasNetworkPermission())
    }

    /**
     * Debug builds add timing, logging and a 300 second read timeout; compression is added only
     * when content encoding is exactly "gzip".
     */
    private fun createHttpClient(): OkHttpClient {
        val httpClient = OkHttpClient.Builder()

        if (VisionUtils.isDebugEnabled()) {
            httpClient.eventListener(OkHttpTimingListener())
            httpClient.addInterceptor(LoggingInterceptor())
            httpClient.readTimeout(300, TimeUnit.SECONDS)
            VisionUtils.logDebug("EventSyncStrategyImpl :: createHttpClient : HTTP client configured for debugging")
        }

        if ("gzip" == AppGlobals.settings().contentEncoding()) {
            httpClient.addInterceptor(GzipInterceptor())
            VisionUtils.logDebug("EventSyncStrategyImpl :: createHttpClient : GZIP compression enabled")
        }

        return httpClient.build()
    }

    /**
     * Puts the payload back through handleQueuing with the current network state; failures are
     * logged and swallowed so the send loop continues.
     */
    private fun persistBatchToDb(batch: EventBatch) {
        try {
            VisionDatabaseHelper.handleQueuing(
                settings = AppGlobals.settings(),
                event = batch.payload(),
                networkUnavailable = hasInternetConnection().not()
            )
            VisionUtils.logDebug("EventSyncStrategyImpl :: persistBatchInDb : Batch persisted in DB: ${batch.payload()}")
        } catch (e: Exception) {
            VisionUtils.logError("EventSyncStrategyImpl :: persistBatchInDb : Exception: ${e.message}")
            if (VisionUtils.isDebugEnabled()) {
                e.printStackTrace()
            }
        }
    }

    private fun currentTimestamp() = timestampFormat.format(Date(System.currentTimeMillis()))

    /**
     * Only 200 and 202 count as success; any other code, including other 2xx codes, takes the
     * failure path.
     */
    private fun isSuccessCode(responseCode: Int) =
        responseCode == 200 || responseCode == 202

    private fun deleteBatchRecords(batch: EventBatch) {
        VisionDatabaseHelper.instance.deleteRecords(batch.events())
        VisionUtils.logDebug("EventSyncStrategyImpl :: handleResponse : Records deleted for batch: ${batch.events()}")
    }

    override fun shutdown() {
        VisionUtils.logDebug("EventSyncStrategyImpl :: shutdown : Shutdown started")
        super.shutdown()
        // Stops new tasks from being accepted; already queued work is still allowed to finish.
        executor.shutdown()
        VisionUtils.logDebug("EventSyncStrategyImpl :: shutdown : Shutdown complete")
        VisionUtils.logDebug("EventSyncStrategyImpl :: shutdown : ----------------------------------------------------------------")
    }
}
