/*
 * Uploads analytics events stored by VisionDatabaseHelper to a server over OkHttp, in size-limited
 * batches. trySendEvents checks configuration and connectivity, then sendBatch runs
 * sendEventBatch, which repeatedly reads and filters stored records, posts one batch through
 * sendEvents and deletes its records when the server accepts it. A 400 or 413 reply goes to
 * handleRejectedBatch, which splits the batch in halves or drops a single rejected event and
 * records its key in pendingEvents. Records still left, failed sends and lost connectivity are
 * handed to VisionDatabaseHelper.handleQueuing. The sending methods are synchronized on this
 * instance and share forceSend, pendingEvents and globalPropertiesBuffer.
 */
package unnamed

import android.content.Context
import android.os.Looper
import com.evtetec.data.analytics.util.VisionUtils
import java.net.HttpURLConnection
import java.net.UnknownHostException
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.ceil
import kotlin.math.max
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

open class VisionConnectionManager(
    private val context: Context,
    val sessionId: String,
    @JvmField var visionId: String,
    var sessionVariable: DataStore
) {
    /**
     * Cleared once a send loop in sendEventBatch finishes without throwing; the OutOfMemoryError
     * retry there runs only while this is false.
     */
    var sendInProgress = false
    /**
     * Appended to AppGlobals.getBaseUrl() to form the default endpoint; a change through
     * setEventPath after getEventPath has run does not affect cachedEndpoint.
     */
    private var eventPath = "/event"
    /**
     * Filled on the first getEventPath call and reused afterwards.
     */
    private var cachedEndpoint: String? = null
    /**
     * Written by startSendingData; when true, canSendBatch keeps looping while records and
     * successful replies remain, ignoring the size limits.
     */
    var forceSend = false
    /**
     * Keys of events deleted without being sent after a 400 or 413 reply; reset at the start of
     * each trySendEvents pass and logged at its end.
     */
    private var pendingEvents: HashSet<Long> = HashSet()
    var analyticsConfig: SendConfig? = null
    /**
     * Its eventProperties is overwritten with each outgoing batch in sendEvents, and outside
     * offline mode the whole object is the request body.
     */
    var globalPropertiesBuffer: RequestBodyV2? = null
    /**
     * Built once while this object is constructed, so configureClient overrides run during
     * construction.
     */
    val httpClient: OkHttpClient = createHttpClient()

    /**
     * Record count read once when the manager is created; trySendEvents uses it as the cap for
     * events sent in one pass and compares it with the count left afterwards.
     */
    private val maxBatchSize = VisionDatabaseHelper.getRecordCount()
    /**
     * Hashed together with sessionId into the Authorization and Vauth values; null is treated as
     * an empty token.
     */
    private var userToken: String? = null

    companion object {
        val requestFactory = RequestFactory()
    }

    /**
     * Only this constructor sets analyticsConfig, globalPropertiesBuffer and userToken; the
     * primary one leaves them null.
     */
    constructor(
        context: Context,
        analyticsConfig: SendConfig,
        sessionVariable: DataStore,
        globalPropertiesBuffer: RequestBodyV2,
        sessionId: String,
        userToken: String?,
        visionId: String
    ) : this(context, sessionId, visionId, sessionVariable) {
        this.analyticsConfig = analyticsConfig
        this.globalPropertiesBuffer = globalPropertiesBuffer
        this.userToken = userToken
    }

    /**
     * Accepts only non-empty strings that do not start with "media"; media names are judged
     * separately by isMediaEvent.
     */
    open fun isValidEventName(eventName: Any?): Boolean {
        return eventName is String &&
                eventName != "" &&
                !eventName.startsWith("media")
    }


    /**
     * OkHttp runs application interceptors in the order they are added, so the user agent, retry
     * and request interceptors see each call before any added by configureClient, the debug logger
     * and the gzip interceptor, which comes last.
     */
    fun createHttpClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()
        builder.addInterceptor(UserAgentInterceptor("VisionAnalytics " + "Android" + " HttpClient"))
        builder.addInterceptor(RetryInterceptor())
        builder.addInterceptor(RequestInterceptor())
        configureClient(builder)
        if (VisionUtils.isDebugEnabled()) {
            builder.eventListener(OkHttpTimingListener())
            builder.addInterceptor(LoggingInterceptor())
            builder.readTimeout(300, TimeUnit.SECONDS)
        }
        // The content encoding is read once, when the client is built; later settings changes do
        // not affect this client.
        if ("gzip" == AppGlobals.getSettings().contentEncoding) {
            builder.addInterceptor(GzipInterceptor())
        }
        return builder.build()
    }

    open fun configureClient(builder: OkHttpClient.Builder) {
        // Do nothing in default implementation
    }

    fun setVisionId(visionId: String) {
        this.visionId = visionId
    }

    /**
     * Stores forceSend for canSendBatch and then sends; a call from the main thread is only
     * logged, not refused, so the blocking execute() call would still run there.
     */
    @Synchronized
    fun startSendingData(
        context: Context,
        analyticsConfig: SendConfig,
        globalPropertiesBuffer: RequestBodyV2,
        forceSend: Boolean
    ): Int {
        this.forceSend = forceSend
        if (Looper.myLooper() == Looper.getMainLooper()) {
            VisionUtils.logError("VisionConnectionManager.startSendingData() should be running on another thread")
        }
        return trySendEvents(context, analyticsConfig, globalPropertiesBuffer, this.forceSend)
    }

    /**
     * Returns the last send's status code, or -1 when configuration is missing, there is no
     * connection, an exception or Error is thrown, or the records are handed to queuing without a
     * 401.
     */
    @Synchronized
    fun trySendEvents(
        context: Context,
        analyticsConfig: SendConfig,
        globalPropertiesBuffer: RequestBodyV2,
        forceEventSend: Boolean
    ): Int {
        var returnCode = -1
        try {
            // A fresh set per pass, so the warning below lists only events purged in this pass.
            pendingEvents = HashSet()
            val internetConnected = VisionUtils.isInternetConnected(context) > 0
            val appGlobals = AppGlobals
            val sendResult: Int
            if (appGlobals.isConfigReceived && !appGlobals.isCustomLoggerUnset) {
                if (internetConnected) {
                    val effectiveMaxBatchSize: Int
                    if (forceEventSend) {
                        effectiveMaxBatchSize = maxBatchSize
                    } else {
                        // When not forced, the cap is rounded down to a multiple of the larger of
                        // minBatchSize and batchSize: with those at 5 and 20 and maxBatchSize 105,
                        // numBatchesToSend is 20 and the cap is 20 * (105 / 20) = 100. If both
                        // sizes are 0 the division throws and the catch below returns -1.
                        val numBatchesToSend =
                            max(
                                analyticsConfig.minBatchSize.toDouble(),
                                analyticsConfig.batchSize.toDouble()
                            )
                                .toInt()
                        effectiveMaxBatchSize = numBatchesToSend * (maxBatchSize / numBatchesToSend)
                    }
                    // Here batchSize becomes the per-request size and the cap becomes the total to
                    // send in this pass.
                    sendResult =
                        sendBatch(
                            analyticsConfig.batchSize,
                            effectiveMaxBatchSize
                        )
                    if (!pendingEvents.isEmpty()) {
                        VisionUtils.logWarning("Purged events by 400 or 413 error code:::::: $pendingEvents")
                    }
                } else {
                    VisionUtils.logDebug("No internet connection")
                    sendResult = -1
                }
            } else {
                VisionUtils.logDebug("Config not received yet or custom logger api endpoint not properly set")
                sendResult = -1
            }
            val recordCount = VisionDatabaseHelper.getRecordCount()
            // && binds tighter than ||, so queuing happens when records remain and their count is
            // at or above the snapshot (or the snapshot is not positive), or the send did not
            // return 200 or 202, or there was no connection.
            if ((maxBatchSize <= 0 || maxBatchSize <= recordCount) && recordCount != 0 ||
                !requestFactory.isSuccessCode(sendResult) || !internetConnected
            ) {
                VisionDatabaseHelper.handleQueuing(
                    analyticsConfig,
                    globalPropertiesBuffer,
                    !internetConnected
                )
                // A 401 falls through so the caller receives 401 instead of -1.
                if (!requestFactory.isUnauthorized(sendResult)) {
                    return returnCode
                }
            }
            returnCode = sendResult
        } catch (exception: Exception) {
            VisionUtils.logError("Error: " + exception.message)
        } catch (error: Error) {
            VisionUtils.logError(if ((error is OutOfMemoryError)) "OutOfMemoryError in too many thread being created" else "Error: " + error.message)
        }
        return returnCode
    }

    fun setEventPath(eventPath: String) {
        this.eventPath = eventPath
    }

    /**
     * Merges the entries of the first event into the global properties object; only the first
     * event is used, which matches offline mode, where sendEventBatch limits each batch to one
     * event.
     */
    fun buildExtraData(): JsonObject {
        val globalProperties: JsonObject = globalPropertiesBuffer?.globalProperties ?: JsonObject()
        val eventProperties = globalPropertiesBuffer?.eventProperties
        if (!(eventProperties ?: emptyList()).isEmpty()) {
            val firstEventEntries = globalPropertiesBuffer?.eventProperties?.firstOrNull()?.entrySet()
            for (entry in firstEventEntries ?: emptySet()) {
                globalProperties.add(entry.key, entry.value)
            }
        }
        return globalProperties
    }

    /**
     * Keeps the database order through a LinkedHashSet. Rejected events are only logged; their
     * records are not deleted here, so they stay stored.
     */
    @Synchronized
    fun filterValidEvents(eventEntry: Set<Map.Entry<Long, HashMap<String, Any?>>>): Set<Map.Entry<Long, HashMap<String, Any?>>> {
        val validEvents: MutableSet<Map.Entry<Long, HashMap<String, Any?>>> = LinkedHashSet()
        for (entry in eventEntry) {
            val eventName = entry.value["event_name"]
            // A name passes either as a regular name or, when media is enabled, through
            // isMediaEvent.
            if (AppGlobals.isMediaEnabled && isMediaEvent(eventName) || isValidEventName(eventName)) {
                validEvents.add(entry)
                continue
            }
            VisionUtils.logDebug(
                "VisionConnectionManager:: The event was ignored " + "because the name was invalid:" + entry.value["event_name"]
            )
        }
        return validEvents
    }


    /**
     * For several rejected events, splits the remaining count in two and resends each half with
     * forcing on, so those sends delete their records even on error and do not split again; for
     * example maxBatchSize 20 and dataSize 15 give a left send of (10, 7) and, if it succeeds, a
     * right send of (max(10, 5) = 10, 8). The split path always reports 200; a single event is
     * instead deleted and noted in pendingEvents.
     */
    fun handleRejectedBatch(
        maxBatchSize: Int,
        dataSize: Int,
        sentEventKeys: List<Long>?
    ): Int {
        if (dataSize > 1) {
            // Split batch in half and try to send again
            val leftBatchSize = max((maxBatchSize / 2).toDouble(), 1.0).toInt()
            val leftSize = dataSize / 2

            VisionUtils.logDebug("Trying to send events on LEFT branch with batchSize: $leftBatchSize dataSize: $leftSize")
            val leftBatchResponseCode =
                sendEventBatch(leftBatchSize, leftSize, true)

            if (requestFactory.isSuccessCode(leftBatchResponseCode)) {
                val rightSize = dataSize - leftSize
                if (rightSize > 0) {
                    val rightBatchSize = max(
                        max(leftBatchSize.toDouble(), (dataSize - leftBatchSize).toDouble()),
                        1.0
                    ).toInt()
                    VisionUtils.logDebug("Trying to send events on RIGHT branch with batchSize: $rightBatchSize dataSize: $rightSize")
                    sendEventBatch(rightBatchSize, rightSize, true)
                }
            }
            return 200
        } else if (sentEventKeys != null) {
            // Remove batch from db
            VisionDatabaseHelper.getInstance().deleteRecords(sentEventKeys)
            // numPurged is the part of dataSize not covered by the deleted keys; that remainder is
            // sent again with forcing on and its result returned.
            val numPurged: Int = dataSize - sentEventKeys.size
            pendingEvents.addAll(sentEventKeys)
            VisionUtils.logDebug("Purge: $sentEventKeys")
            if (numPurged > 0) {
                // Send rest
                return sendEventBatch(numPurged, numPurged, true)
            }
        }
        return 200
    }


    /**
     * Checks if we can send the batch based on various conditions
     */
    fun canSendBatch(
        eventsset: Set<Map.Entry<Long, HashMap<String, Any?>>>?,
        sentCount: Int,
        dataSize: Int,
        responseCode: Int,
        minBatchSize: Int
    ): Boolean {
        // Returns false on a null or empty set or when the last reply was not 200 or 202.
        if (eventsset == null) {
            return false
        }
        if (eventsset.isEmpty()) {
            return false
        }

        // Stop if the response code is not successful
        if (!requestFactory.isSuccessCode(responseCode)) {
            return false
        }

        // If OFFLINE or forceEventSend, send all events
        if (AppGlobals.isOfflineMode || forceSend) {
            return true
        }

        // Otherwise stop once dataSize events are sent or fewer than a full batch remain
        if (sentCount >= dataSize) {
            return false
        }
        return eventsset.size >= minBatchSize
    }

    /**
     * Open hook; the default passes forceConfigAndSendAll false, so rejected batches can be split.
     */
    open fun sendBatch(maxBatchSize: Int, dataSizeForThis: Int): Int {
        return sendEventBatch(maxBatchSize, dataSizeForThis, false)
    }

    /**
     * Loops while canSendBatch allows, sending batches of up to minBatchSize events until
     * determinedBatchSize events have been sent. Returns the last status, -1 after an exception,
     * or handleRejectedBatch's result for 400 or 413 when not forced.
     */
    @Synchronized
    fun sendEventBatch(
        minBatchSize: Int,
        determinedBatchSize: Int,
        forceConfigAndSendAll: Boolean
    ): Int {
        var currentBatchSize = minBatchSize
        val appGlobals = AppGlobals
        // Offline mode sends one event per request, which buildExtraData relies on.
        if (appGlobals.isOfflineMode) {
            currentBatchSize = 1
        }

        // Choose endpoint
        val endpointUrl = if (appGlobals.isCollectionEnabled) {
            appGlobals.getSettings().collection.path
        } else {
            getEventPath()
        }

        var eventKeys: MutableList<Long> = ArrayList()

        // Prepare events to send
        var filteredEvents =
            filterValidEvents(EventConverter.convertRecords(VisionDatabaseHelper.getRecordEntries()))

        var errorCode = 200
        var totalEventsSent = 0

        try {
            VisionUtils.logDebug("maxBatchSize: $currentBatchSize  dataSizeForThis: $determinedBatchSize")
            var events: MutableList<HashMap<String, Any?>> = ArrayList()
            totalEventsSent = 0

            // Loop through all events
            while (canSendBatch(
                    filteredEvents,
                    totalEventsSent,
                    determinedBatchSize,
                    errorCode,
                    currentBatchSize
                )
            ) {
                val result = sendEvents(eventKeys, filteredEvents, currentBatchSize, events, endpointUrl)
                eventKeys = result.first
                events = result.second
                val httpResponse = result.third
                errorCode = httpResponse.code

                // On a failed unforced send, eventKeys and events keep the failed batch, so
                // handleRejectedBatch below receives those keys; canSendBatch then ends the loop
                // on the failed code.
                if (!requestFactory.isSuccessCode(errorCode) && !forceConfigAndSendAll) {
                    VisionUtils.logDebug("Error Sending Log Events: $errorCode ${httpResponse.message}")
                } else {
                    // Clear batch if success or forced
                    VisionUtils.logDebug("Response of Sending Log Events: $errorCode")
                    // When forced, records are deleted and counted as sent even after a failed
                    // reply.
                    totalEventsSent += eventKeys.size
                    VisionDatabaseHelper.getInstance().deleteRecords(eventKeys)
                    // Re-read from the database after each deletion so the next batch starts with
                    // records not yet sent, including any stored meanwhile.
                    filteredEvents =
                        filterValidEvents(EventConverter.convertRecords(VisionDatabaseHelper.getRecordEntries()))
                    events.clear()
                    eventKeys = ArrayList()
                }
            }
            sendInProgress = false
        } catch (exception: Exception) {
            // A failed host lookup refreshes the stored connectivity type before the error is
            // reported as -1.
            if (exception is UnknownHostException) {
                VisionUtils.updateConnectivityType(context)
            }
            VisionUtils.logError("Error sending events to server: ${exception.message} [$endpointUrl]")
            exception.printStackTrace()
            errorCode = -1
        } catch (error: OutOfMemoryError) {
            VisionUtils.logError("OutOfMemoryError sending events to server: trying to send events again with batchSize: ${ceil((currentBatchSize / 2.0f).toDouble())}")
            VisionUtils.requestGarbageCollection()
            // The batch is retried with half the batch size only when it held more than one event,
            // the send was not forced, and sendInProgress is false.
            if (currentBatchSize > 1 && !forceConfigAndSendAll && !sendInProgress) {
                // Example: a batch size of 5 retries with ceil(5 / 2.0) = 3, for the events not
                // yet counted as sent.
                return sendEventBatch(ceil(currentBatchSize / 2.0).toInt(), determinedBatchSize - totalEventsSent, false)
            }
        }

        // Handle rejected batch (bad request, too large)
        val returnCode = if ((errorCode == HttpURLConnection.HTTP_BAD_REQUEST || errorCode == HttpURLConnection.HTTP_ENTITY_TOO_LARGE) && !forceConfigAndSendAll) {
            handleRejectedBatch(
                currentBatchSize,
                determinedBatchSize - totalEventsSent,
                eventKeys
            )
        } else {
            errorCode
        }
        VisionUtils.logDebug("batchSize:$currentBatchSize , dataSizeForThis:$determinedBatchSize... completed!")
        return returnCode
    }

    /**
     * Adds up to batchSize entries from filteredEvents, in iteration order, to the caller's
     * currentBatch and eventKeys lists, posts them synchronously and returns the same lists with
     * the response. The response is already closed when returned, so only its code and message are
     * usable.
     */
    fun sendEvents(
        eventKeys: MutableList<Long>,
        filteredEvents: Set<Map.Entry<Long, HashMap<String, Any?>>>,
        batchSize: Int,
        currentBatch: MutableList<HashMap<String, Any?>>,
        endpointUrl: String?
    ): Triple<MutableList<Long>, MutableList<HashMap<String, Any?>>, Response> {
        var eventCount = 0
        for (event in filteredEvents) {
            val key = event.key
            val eventMap = event.value
            val nextCount = eventCount + 1
            if (nextCount > batchSize) {
                break
            }
            // Overwrites any earlier timestamp with the time of this attempt.
            if (AppGlobals.isEventTimestampEnabled) {
                eventMap["event_log_timestamp"] = System.currentTimeMillis()
            }
            currentBatch.add(eventMap)
            eventKeys.add(key)
            eventCount = nextCount
        }

        // Update eventBuffer
        globalPropertiesBuffer?.eventProperties = EventConverter.convertEvents(currentBatch)

        val appGlobals = AppGlobals
        val data: Any? = if (appGlobals.isOfflineMode) {
            buildExtraData()
        } else {
            globalPropertiesBuffer
        }
        appGlobals.refreshSession()
        val requestBodyString = VisionUtils.toJsonString(data, appGlobals.getJsonConfig())
        VisionUtils.isDebugEnabled()
        val body2: RequestBody = requestBodyString.toRequestBody(ConnectionConstants.jsonMediaType)
        // The same hash is sent as both Authorization and Vauth.
        val userHashId = VisionUtils.computeHashId(sessionId, userToken ?: "")
        val requestBuilder = requestFactory.newRequestBuilder(
            endpointUrl!!,
            userHashId,
            userHashId,
            eventCount,
            sessionId,
            visionId,
            false
        )
        // A custom Content-Type header, matched without regard to case, replaces the body's
        // default JSON media type if it parses; an unparsable value falls back to jsonMediaType.
        val contentTypeHeaderKey = "Content-Type".lowercase(Locale.ROOT)
        var contentTypeHeader: Map.Entry<String?, String?>? = null
        for (header in appGlobals.customHeaders.entries) {
            val headerKey = header.key.lowercase(Locale.ROOT)
            if (headerKey == contentTypeHeaderKey) {
                contentTypeHeader = header
                break
            }
        }
        val headerValue = contentTypeHeader?.value
        // OkHttp sets the sent Content-Type header from the body's media type, so this choice wins
        // over the header set in newRequestBuilder.
        val mediaType: MediaType? = if (contentTypeHeader != null && headerValue != null) {
            headerValue.toMediaTypeOrNull()
        } else {
            null
        }

        // Build request
        val request: Request =
            if (mediaType != null) requestBuilder.post(requestBodyString.toRequestBody(mediaType)).build()
            else requestBuilder.post(body2).build()

        // Send request
        val httpResponse = httpClient.newCall(request).execute()

        // Get response
        val responseString = httpResponse.body!!.string()
        // The body was already read to a string, so closing here releases the connection; a null
        // body throws above, which sendEventBatch reports as -1.
        val errorCode = httpResponse.code
        httpResponse.close()

        // Log response
        VisionUtils.logResponse(responseString, errorCode, "RESPONSE EVENT")

        // Tell listeners about response
        for (listener in AppGlobals.listeners) {
            // Called after the response is closed; currentBatch still holds the events even when
            // the send failed.
            listener.onReceivedAnalyticsServerResponse(
                errorCode,
                endpointUrl,
                request,
                responseString,
                currentBatch
            )
        }
        return Triple(eventKeys, currentBatch, httpResponse)
    }

    fun getEventPath(): String {
        // Computed once; a base URL plus path of 10 characters or fewer is rebuilt through
        // buildEventUrl.
        if (cachedEndpoint == null) {
            cachedEndpoint = AppGlobals.getBaseUrl() + this.eventPath
            if (cachedEndpoint!!.length <= 10) {
                cachedEndpoint = buildEventUrl()
            }
        }
        return cachedEndpoint!!
    }

    fun buildEventUrl(): String {
        return AppGlobals.getBaseUrl() + this.eventPath
    }

    /**
     * True when the name's media prefix matches whether this instance is a GzipRequestSender: on a
     * plain manager "click" gives false == false, true, and "media_play" gives true == false,
     * false; on a GzipRequestSender the results swap.
     */
    fun isMediaEvent(eventName: Any?): Boolean {
        val name = eventName as? String
        val isMedia = name?.startsWith("media") ?: false
        return isMedia == this is GzipRequestSender
    }

    /**
     * Base request factory for creating HTTP requests
     */
    class RequestFactory {
        /**
         * Same headers as newRequestBuilder but without Event-Count.
         */
        fun newBaseRequestBuilder(
            url: String,
            auth: String, vauth: String,
            sessionId: String, visionId: String, fullData: Boolean
        ): Request.Builder {
            return newRequestBuilder(url, auth, vauth, null, sessionId, visionId, fullData)
        }

        /**
         * Request.Builder.header replaces any earlier value with the same name, so custom headers
         * added below override earlier ones such as Content-Type, Accept and the id headers.
         */
        fun newRequestBuilder(
            url: String,
            auth: String, vauth: String,
            eventCount: Int?,
            sessionId: String, visionId: String, collectFullData: Boolean
        ): Request.Builder {
            val builder = Request.Builder()
                .header("Content-Type", "application/json; q=0.5")
                .header("Accept", "application/json")
                .header("Session-Id", sessionId)
                .header("Vision-Id", visionId)
            val appGlobals = AppGlobals
            builder.header("App-Id", appGlobals.getAppId() ?: "")
            if (appGlobals.isSyncEnabled) {
                builder.header(
                    "Sync-Algorithm-Version",
                    if (appGlobals.getSettings().isLegacySync) "1: Legacy" else "2: New"
                )
            }

            // Add authorization headers unless the collection flag turns them off
            if (collectFullData || appGlobals.getSettings().collection.flag != true) {
                builder.header("Authorization", auth)
                    .header("Vauth", vauth)
            }

            // Add event count header if provided
            if (eventCount != null) {
                builder.header("Event-Count", eventCount.toString())
            }

            // Add custom headers for collection endpoint
            if (appGlobals.isCollectionEnabled) {
                for (entry in appGlobals.customHeaders.entries) {
                    // Spaces are stripped from the key; blank keys or values are skipped.
                    val key = entry.key.replace(" ", "")
                    if (!key.isBlank() && !entry.value.isBlank()) {
                        builder.header(key, entry.value)
                    }
                }
            }

            // Add collection status if available
            if (appGlobals.collectionStatus != null) {
                val collectionStatus = appGlobals.collectionStatus!!
                builder.header("Collection-Status", collectionStatus)
            }
            // toHttpUrl throws on a malformed URL, which sendEventBatch catches and reports as -1.
            builder.url(url.toHttpUrl())
            return builder
        }

        /**
         * Only 200 and 202 count as success; 201 or 204, for example, are treated as failures.
         */
        fun isSuccessCode(code: Int): Boolean {
            return code == HttpURLConnection.HTTP_OK || code == HttpURLConnection.HTTP_ACCEPTED
        }

        fun isUnauthorized(code: Int): Boolean {
            return code == HttpURLConnection.HTTP_UNAUTHORIZED
        }


    }

    object ConnectionConstants {
        const val TAG: String = "VisionConnectionManager"
        /**
         * Default body type, used unless a custom Content-Type header parses.
         */
        val jsonMediaType: MediaType = "application/json; charset=utf-8".toMediaType()
    }

}
