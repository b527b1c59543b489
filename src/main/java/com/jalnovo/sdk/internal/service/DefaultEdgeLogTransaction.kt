/*
 * Records one edge-logged service call and sends logging calls to the supplied LogDispatcher. init
 * resets the tracking urn, file, line, start time and the inherited interaction list.
 * appendRequest builds a registered ServiceInteraction builder into that list. error stores the
 * failing exception, and the error property resolves it into an ErrorReason each time it is read.
 */
package com.jalnovo.sdk.internal.service

import com.jalvivik.core.logging.LogDispatcher
import com.jalnovo.sdk.error.ErrorManager
import com.jalnovo.sdk.internal.eventedge.messages.events.dust.ash.ServiceInteraction
import com.jalnovo.sdk.service.ErrorReason
import com.jalnovo.sdk.service.ServiceException

import java.util.concurrent.ConcurrentHashMap

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

internal open class DefaultEdgeLogTransaction(
    logger: LogDispatcher,
    private val errorManager: ErrorManager,
    override val sdkInstanceId: String,
    override val platformId: String?,
) : EdgeLogTransaction(), LogDispatcher by logger {

    override val serviceInteractionBuilderRegistry: ConcurrentHashMap<String, ServiceInteraction.Builder> =
        ConcurrentHashMap<String, ServiceInteraction.Builder>()
    /**
     * Readable inside the module, but only error writes it; it stays null until an exception is
     * reported.
     */
    internal var _error: ServiceException? = null
        private set
    private var _trackingUrn = ""
    override val trackingUrn: String?
        get() = _trackingUrn
    private var _file = ""
    override val file: String?
        get() = _file
    private var _line = -1
    override val line: Int
        get() = _line
    /**
     * Until init runs this holds the construction time in the default zone; init replaces it with
     * the current time in UTC.
     */
    private var _startTime = DateTime.now()
    override val startTime: DateTime
        get() = _startTime
    /**
     * Returns a copy, so later additions do not change a list that callers already hold.
     */
    override val serviceRequests: List<ServiceInteraction>
        get() = serviceInteractions.toList()

    override fun appendRequest(requestId: String) {
        try {
            serviceInteractionBuilderRegistry[requestId]?.build()?.let {
                // Skips interactions that never started and carry no error, for example
                // requestStart -1 with a null or empty error; a started or failed request is kept.
                if (it.timing.requestStart < 0 && it.error.isNullOrEmpty()) return
                serviceInteractions.add(it)
            }
        } catch (t: Throwable) {
            // failures while collecting a request are ignored
        }

    }

    override fun init(urn: String, throwable: Throwable?) {
        // When no throwable is given, file falls back to an empty string and line to -1.
        val firstElement = throwable?.stackTrace?.get(0)
        _trackingUrn = urn
        _file = firstElement?.fileName ?: ""
        _line = firstElement?.lineNumber ?: -1
        _startTime = DateTime.now(DateTimeZone.UTC)
        serviceInteractions.clear()
    }

    override fun error(serviceException: ServiceException) {
        _error = serviceException
    }

    override val error: ErrorReason?
        get() {
            return _error?.let { exception ->
                // a cached matching error case takes precedence over the first reported error code
                val errorCase = errorManager.getCachedMatchingCases(exception).firstOrNull()
                object : ErrorReason {
                    override val code: String
                        get() = errorCase ?: exception.errors.firstOrNull()?.code ?: ""
                    override val description: String?
                        get() = exception.errors.firstOrNull()?.description
                    override val data: Map<String, Any?>?
                        get() = exception.errors.firstOrNull()?.data
                }
            }
        }
}
