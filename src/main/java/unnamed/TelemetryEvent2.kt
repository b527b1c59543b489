/*
 * Defines a closed set of telemetry event types. Each is a plain class holding its own fields plus
 * a base string, which it forwards to the sealed parent from its last constructor parameter.
 * Because the hierarchy is sealed, an exhaustive when over TelemetryEvent2 must handle every
 * subclass, so adding one means updating such branches. None of them is a data class, so equality
 * and hashing go by identity.
 */
package unnamed

/**
 * base is the only member every subclass shares; the parameter feeding it is named prefix, where
 * or namePrefix, but each subclass passes it on unchanged.
 */
internal sealed class TelemetryEvent2(val base: String) : EntityEvent {
    /**
     * Apart from prefix, error is the only non-null field; each other descriptive field may be
     * null.
     */
    class ErrorEvent(
        val level: String?,
        val id: String?,
        val message: String?,
        val code: String?,
        val error: Throwable,
        val reason: String?,
        prefix: String
    ) : TelemetryEvent2(prefix)

    class CountEvent(val count: Int, prefix: String) : TelemetryEvent2(prefix)

    class ThroughputEvent(
        val requestRate: Int,
        val dataVolume: Long,
        val handlerCount: Int,
        prefix: String
    ) : TelemetryEvent2(prefix)

    class LatencyEvent(
        val processingTime: Int,
        val brokerResponseTime: Long,
        val clientProcessingTime: Int,
        prefix: String
    ) : TelemetryEvent2(prefix)

    /**
     * Start, stop and the other field-less events are told apart only by their class; each carries
     * nothing but base.
     */
    class StartEvent(prefix: String) : TelemetryEvent2(prefix)
    class StopEvent(prefix: String) : TelemetryEvent2(prefix)
    class NamedEvent(
        val eventType: String?,
        prefix: String
    ) : TelemetryEvent2(prefix)

    class ResetEvent(prefix: String) : TelemetryEvent2(prefix)
    class PauseEvent(prefix: String) : TelemetryEvent2(prefix)
    class ResourceEvent(
        val resourceType: String?,
        val id: String?,
        val loadTime: Int?,
        val domain: String?,
        val target: String?,
        val customAttributes: Map<String, Any?>,
        prefix: String
    ) : TelemetryEvent2(prefix)

    /**
     * SealedEvent implements EntityEvent directly and does not extend TelemetryEvent2, so it has
     * no base and is not a case a when over TelemetryEvent2 must cover.
     */
    abstract class SealedEvent : EntityEvent

    class ClearEvent(prefix: String) : TelemetryEvent2(prefix)

    /**
     * Unlike ErrorEvent, every field here is non-null, and base comes from the parameter named
     * where.
     */
    class ExceptionEvent(
        val exception: Throwable,
        val message: String,
        val isCritical: Boolean,
        val errorType: String,
        where: String
    ) : TelemetryEvent2(where)

    class FlagEvent(val status: Boolean, prefix: String) : TelemetryEvent2(prefix)
    /**
     * payload is a ByteArray, held by reference like every other property here.
     */
    class BytesEvent(val data: String, val payload: ByteArray, prefix: String) :
        TelemetryEvent2(prefix)

    /**
     * completed and total are stored as given; nothing here relates one to the other.
     */
    class ProgressEvent(val completed: Int, val total: Int, prefix: String) :
        TelemetryEvent2(prefix)

    class RequestEvent(
        val method: String?,
        val id: String?,
        val responseCode: Int?,
        val url: String?,
        val userAgent: String?,
        val isNavigation: Boolean,
        val queryParams: Map<String, Any?>,
        val timestamp: Int,
        prefix: String
    ) : TelemetryEvent2(prefix)

    class CancelEvent(prefix: String) : TelemetryEvent2(prefix)
    class SkipEvent(prefix: String) : TelemetryEvent2(prefix)

    class IdentifiedEvent(
        val id: String?,
        val order: Int,
        prefix: String
    ) : TelemetryEvent2(prefix)

    /**
     * start and end are kept as given, with no ordering enforced between them.
     */
    class RangeEvent(
        val start: Int,
        val end: Int,
        prefix: String
    ) : TelemetryEvent2(prefix)

    class ScoreEvent(val value: Int, prefix: String) : TelemetryEvent2(prefix)
    class RankEvent(val ranking: Int, prefix: String) : TelemetryEvent2(prefix)

    class NetworkEvent(
        val isp: String?,
        val networkType: String?,
        val downlink: Int,
        val uplink: Int,
        val signalStrength: Int,
        val ipAddress: String,
        val mcc: String?,
        val mnc: String?,
        prefix: String
    ) : TelemetryEvent2(prefix)

    /**
     * base comes from namePrefix; viewportSize is an optional Pair of two Ints, and most
     * descriptive fields may be null.
     */
    class SessionEvent(
        val sessionId: String?,
        val userId: String?,
        val sessionType: String?,
        val samplingRate: Int,
        val sampledForReplay: Int,
        val appId: String?,
        val appEnv: String?,
        val appService: String?,
        val isSynthetic: Boolean,
        val deviceGetDeviceType: String?,
        val deviceName: String?,
        val deviceCodename: String?,
        val deviceVersion: String?,
        val webViewIds: String?,
        val locationId: String?,
        val city: String?,
        val state: String?,
        val severity: Int?,
        val viewportSize: Pair<Int, Int>?,
        val customAttributes: Map<String, Any?>,
        namePrefix: String
    ) : TelemetryEvent2(namePrefix)

    class ViewEvent(
        val isInForeground: Boolean,
        val hasFocus: Boolean,
        val currentTime: String?,
        val id: String?,
        val actionCount: Int?,
        val routeName: String?,
        val category: String?,
        val additionalData: Map<String, Any?>,
        prefix: String
    ) : TelemetryEvent2(prefix)

    class TickEvent(
        val startTime: Long,
        val endTime: Long,
        val frames: Long,
        val exposedFrames: Long,
        val existingFrames: Long,
        prefix: String
    ) : TelemetryEvent2(prefix)

    class FinishEvent(prefix: String) : TelemetryEvent2(prefix)
}
