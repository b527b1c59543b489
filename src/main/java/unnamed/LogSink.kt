package unnamed

/**
 * Where the app's error logs go (`DatadogLogger`, and the Datadog-backed `BreadcrumbLogger` it
 * writes to): a message with its throwable and attributes.
 */
interface LogSink {
    fun logError(message: String, throwable: Throwable?, attributes: Map<*, *>)
}
