/*
 * Filters, enriches and writes log records, and forwards error-level records to a separate
 * feature. writeLog drops levels below minLevel. It then merges the logs feature's context
 * attributes with the caller's attributes. If the sampler accepts the record, the event is built
 * inside the logs feature's write context and handed to handler. Records at level 6 or above are
 * sent to the "rum" feature whether or not they were sampled. When either feature is absent, a
 * message is written to the SDK's internal logger instead.
 */
package unnamed

internal class LogWriter(
    private val loggerName: String,
    private val eventMapper: LogGenerator,
    private val sdkCore: SdkCore,
    val handler: LogEventHandler,
    private val bundleWithRum: Boolean,
    private val bundleWithTraces: Boolean,
    private val sendNetworkInfo: Boolean,
    private val sampler: Sampler,
    private val minLevel: Int
) : Logger7 {


    override fun writeLog(
        level: Int,
        message: String,
        throwable: Throwable?,
        attributes: Map<String, Any?>,
        tags: Set<String>,
        timestamp: Long?
    ) {
        if (level < minLevel) return
        // A null timestamp means the record is stamped with the wall-clock time at the call.
        val eventTimeStamp = timestamp ?: System.currentTimeMillis()
        val logsFeature = sdkCore.getFeature("logs")
        val builtInAttributes = mutableMapOf<String, Any?>().apply {
            if (logsFeature != null) {
                // The logs feature is expected to wrap a ContextAttributesFeatureState; any other
                // state makes this cast throw.
                val contextAttributeFeatureState = logsFeature.unwrap() as ContextAttributesFeatureState
                val attributes = contextAttributeFeatureState.attributes.toMap()
                putAll(attributes)
            }
        }
        // Caller attributes are added second, so they win on key clashes; if both sides define
        // "env", the caller's value is kept.
        val customAttributes = mutableMapOf<String, Any?>().apply {
            putAll(builtInAttributes)
            putAll(attributes)
        }

        // Sampling only gates the write to the logs feature; the RUM forwarding below runs for
        // every record that passed the level filter.
        if (sampler.sample(Unit)) {
            if (logsFeature != null) {
                // The thread name is read here on the calling thread, before the write-context
                // lambda runs.
                val threadName = Thread.currentThread().name
                logsFeature.withWriteContext { datumReadWriteScope, eventEmitter ->
                    val event = createEvent(
                        this@LogWriter,
                        level,
                        datumReadWriteScope,
                        message,
                        throwable,
                        customAttributes,
                        tags,
                        threadName,
                        eventTimeStamp
                    )
                    // When the mapper returns null the record is dropped and nothing is written.
                    event?.let { handler.write(eventEmitter, it, ReportChannel.DEFAULT) }
                }
            } else {
                sdkCore.internalLogger.log(
                    InternalLogger.Severity.WARN,
                    InternalLogger.Audience.USER,
                    LogsNotRegisteredMessage
                )
            }
        }

        // error logs are also forwarded to RUM
        if (level >= 6) {
            // Forwarded errors carry the merged attributes, not only the caller's.
            val rumFeature = sdkCore.getFeature("rum")
            if (rumFeature != null) {
                rumFeature.sendEvent(
                    mapOf(
                        "type" to "logger_error",
                        "message" to message,
                        "throwable" to throwable,
                        "attributes" to customAttributes
                    )
                )
            } else {
                sdkCore.internalLogger.log(
                    InternalLogger.Severity.INFO,
                    InternalLogger.Audience.USER,
                    RumNotRegisteredMessage
                )
            }
        }
    }

    /**
     * Passes the record and this writer's configuration flags to eventMapper; a null result means
     * no event is written.
     */
    private fun buildEvent(
        level: Int,
        datumReadWriteScope: UploadContext,
        message: String,
        throwable: Throwable?,
        attributes: Map<String, Any?>,
        tags: Set<String>,
        threadName: String,
        timestamp: Long
    ): LogEvent? {
        return eventMapper.generateLog(
            level,
            message,
            throwable,
            attributes,
            tags,
            timestamp,
            threadName,
            datumReadWriteScope,
            bundleWithRum,
            loggerName,
            bundleWithTraces,
            sendNetworkInfo
        )
    }

    companion object {
        /**
         * Messages are passed as lambdas, so the string is only built when the internal logger
         * calls them.
         */
        private object LogsNotRegisteredMessage : () -> String {
            override fun invoke(): String {
                return "Requested to write log, but Logs feature is not registered."
            }
        }

        private object RumNotRegisteredMessage : () -> String {
            override fun invoke(): String {
                return "Requested to forward error log to RUM, but RUM feature is not registered."
            }
        }

        /**
         * Lets the write-context lambda reach the private buildEvent of the given writer.
         */
        fun createEvent(
            wr: LogWriter,
            level: Int,
            datumReadWriteScope: UploadContext,
            message: String,
            throwable: Throwable?,
            attributes: Map<String, Any?>,
            tags: Set<String>,
            threadName: String,
            timestamp: Long
        ): LogEvent? {
            return wr.buildEvent(
                level,
                datumReadWriteScope,
                message,
                throwable,
                attributes,
                tags,
                threadName,
                timestamp
            )
        }
    }
}
