package unnamed

/**
 * The analytics configuration the server sends (parsed with Gson): how events are batched when
 * sent, when in-memory records are written to the database and when the database is trimmed; and
 * the reference the SDK keeps of the last tagged event.
 */
class SendConfig(
    private val flushThreshold: Int = 50,
    private val maxQueueSize: Int = 100,
    private val maxDatabaseSize: Long = 5L * 1024 * 1024,
    private val maxRecordCount: Int = 1000,
    private val trimCount: Int = 100,
    private val offlineConfig: OfflineConfig = OfflineConfig()
) {
    var referenceId: String? = null
    var referenceEvent: String? = null

    /** Events per request. */
    var batchSize: Int = 20

    /** Fewest events worth a request, unless the send is forced. */
    var minBatchSize: Int = 10

    /** Seconds between the sync strategy's scheduled sends. */
    var flushIntervalSeconds: Int = 30

    /** Seconds between the configuration scheduler's fetches. */
    private val pollIntervalSeconds: Int = 3600

    fun pollIntervalSeconds(): Int = pollIntervalSeconds

    fun getFlushThreshold(): Int = flushThreshold
    fun getMaxQueueSize(): Int = maxQueueSize
    fun getMaxDatabaseSize(): Long = maxDatabaseSize
    fun getMaxRecordCount(): Int = maxRecordCount
    fun getTrimCount(): Int = trimCount
    fun getOfflineConfig(): OfflineConfig = offlineConfig

    /** The payload key of the properties shared by a batch's events. */
    fun getPropertiesKey(): String = "global"

    /**
     * onlineEnabled: trimming keeps the priority events (a comma-separated list of event names)
     * as long as others can go.
     */
    class OfflineConfig(
        private val onlineEnabled: Boolean? = false,
        private val priorityEvents: String? = null
    ) {
        fun getOnlineEnabled(): Boolean? = onlineEnabled
        fun getPriorityEvents(): String? = priorityEvents
    }
}
