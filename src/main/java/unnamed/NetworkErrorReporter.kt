package unnamed

import retrofit2.HttpException

/**
 * Logs the error events MediaEventTracker subscribes it to ([EventSink5]s) to the Datadog logger,
 * with whether the device has internet ([internetConnected], read at each event). An HTTP error
 * whose status code the event's context lists as disallowed ([StatusCodeConfig], the remote
 * configuration MediaEventTracker.createHttpStatusSource puts in the courier's chain) is not logged.
 */
class NetworkErrorReporter(private val internetConnected: () -> Boolean) {

    /** The HTTP status codes whose errors are not logged. */
    class StatusCodeConfig(val disallowedStatusCodes: List<Int>)

    fun handleEvent(event: EventSink5, context: EventContext2, logger: DatadogLogger) {
        val (message, error) = when (event) {
            is ErrorEvent -> event.message to event.throwable()
            is AdLoadError -> event.message to event.cause
            is ErrorInfo2 -> (event.message ?: event.error) to event.cause
            else -> null to null
        }
        val disallowed = context.filterIsInstance<StatusCodeConfig>().firstOrNull()?.disallowedStatusCodes.orEmpty()
        if (error is HttpException && error.code() in disallowed) return
        val attributes = mutableMapOf<String, Any?>("internetConnected" to internetConnected())
        if (error is HttpException) {
            attributes["statusCode"] = error.code()
            attributes["requestUrl"] = MediaEventTracker.requestUrlOf(error)
        }
        logger.logError(message ?: error?.message ?: event.javaClass.simpleName, error, attributes)
    }
}
