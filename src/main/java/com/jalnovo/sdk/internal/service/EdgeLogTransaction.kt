package com.jalnovo.sdk.internal.service

import com.jalvivik.core.logging.LogDispatcher
import com.jalvivik.core.logging.LogLevel
import com.jalnovo.sdk.internal.eventedge.messages.events.dust.ash.ErrorResult
import com.jalnovo.sdk.internal.eventedge.messages.events.dust.ash.ServiceInteraction
import com.jalnovo.sdk.internal.eventedge.messages.events.dust.ash.v1.DeviceInfo
import com.jalnovo.sdk.internal.eventedge.messages.events.dust.ash.v1.EdgeEvent
import com.jalnovo.sdk.internal.eventedge.messages.events.dust.ash.v1.Invocation
import com.jalnovo.sdk.internal.eventedge.messages.events.dust.ash.v1.Location
import com.jalnovo.sdk.service.ErrorReason
import com.jalnovo.sdk.service.ServiceException

import java.util.concurrent.ConcurrentHashMap

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

/**
 * Collects the service interactions of one SDK call (started by init with the call's URN) and logs
 * them as one public [EdgeEvent], which the DustEdgeSink forwards to the event edge.
 */
abstract class EdgeLogTransaction : LogDispatcher {
    abstract val sdkInstanceId: String
    abstract val platformId: String?
    internal abstract val serviceInteractionBuilderRegistry: ConcurrentHashMap<String, ServiceInteraction.Builder>
    abstract val trackingUrn: String?
    abstract val file: String?
    abstract val line: Int
    abstract val startTime: DateTime
    internal abstract val serviceRequests: List<ServiceInteraction>
    abstract val error: ErrorReason?

    /**
     * Interactions appended by appendRequest, in order.
     */
    internal val serviceInteractions: MutableList<ServiceInteraction> = mutableListOf()

    abstract fun appendRequest(requestId: String)

    abstract fun init(urn: String, throwable: Throwable?)

    abstract fun error(serviceException: ServiceException)

    /**
     * Registers a builder for the request, keyed by its id; a request already registered keeps
     * its builder.
     */
    fun initializeServiceInteractionBuilder(requestId: String, endpoint: String?, operationName: String? = null) {
        val builder = serviceInteractionBuilderRegistry.getOrPut(requestId) { ServiceInteraction.Builder() }
        endpoint?.let { builder.configurationEndpoint(it) }
        operationName?.let { builder.configurationOperationName(it) }
    }

    internal fun getServiceInteractionBuilder(requestId: String): ServiceInteraction.Builder? =
        serviceInteractionBuilderRegistry[requestId]

    open fun logEdgeEvent() {
        val urn = trackingUrn
        if (urn.isNullOrEmpty()) return
        val start = startTime
        val event = EdgeEvent(
            startTime = start,
            totalDuration = (DateTime.now(DateTimeZone.UTC).millis - start.millis).toInt(),
            invocation = Invocation(urn, Location(file ?: "", line)),
            services = serviceRequests,
            error = ErrorResult.fromReason(error),
            deviceInfo = DeviceInfo(platformId),
            sdkInstanceId = sdkInstanceId
        )
        log(this, "EdgeEvent", event, LogLevel.INFO, true)
    }
}

/**
 * Errors that are no ServiceException are not recorded.
 */
fun EdgeLogTransaction.error(serviceException: ServiceException?) {
    serviceException?.let { error(it) }
}
