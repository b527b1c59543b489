package unnamed

import android.content.Context

/**
 * The analytics SDK's configuration and state, set by VisionAnalytics.initialize and read across
 * the SDK. The analytics server is not rebuilt: [getBaseUrl] defaults to this machine (system
 * property `vision.base.url`).
 */
object AppGlobals {
    /** The same object, under the name the SDK's Java classes read. */
    @JvmField
    val instance: AppGlobals = this

    /** Set once the server's configuration has been received (or is not asked for). */
    var isConfigReceived = false

    /** The integrator asked for its own logger endpoint. */
    var useCustomLoggerApi = false
    var customLoggerApiEndpoint: String? = null

    /** Media events are sent (through the media sender). */
    var isMediaEnabled = false

    /** Offline mode: one event per request, its properties flattened onto the global ones. */
    var isOfflineMode = false

    /** Events go to the collection endpoint of the settings instead of the event path. */
    var isCollectionEnabled = false

    /** Each event is stamped with the time it is sent. */
    var isEventTimestampEnabled = false

    /** Requests name the sync algorithm in use. */
    var isSyncEnabled = false

    /** Sent as the Collection-Status header when set. */
    var collectionStatus: String? = null

    /** Extra headers the integrator sets on the collection endpoint's requests. */
    val customHeaders: MutableMap<String, String> = LinkedHashMap()

    /** Told of every response of the analytics server. */
    val listeners: MutableList<AnalyticsResponseListener> = ArrayList()

    private var lastEventTime = 0L

    private var context: Context? = null
    private var baseUrl: String = System.getProperty("vision.base.url", "http://localhost:8090")
    private var appId: String? = null
    private var environment: String? = null
    private var sessionId: String? = null
    private var visionId: String? = null
    private var initialized = false
    private var sequenceNumberEnabled = true
    private var prettyPrint = false
    private var jsonConfig = false
    private var config = SendConfig()
    private val settings = Settings()

    /** With its own logger on, the SDK cannot send until the logger's endpoint is set. */
    val isCustomLoggerUnset: Boolean
        get() = useCustomLoggerApi && customLoggerApiEndpoint.isNullOrBlank()

    fun getLastEventTime(): Long = lastEventTime

    fun setLastEventTime(time: Long) {
        lastEventTime = time
    }

    /** Marks the session as active now, as each event sent does. */
    fun refreshSession() {
        lastEventTime = System.currentTimeMillis()
    }

    /** LoggingInterceptor prints whether payloads go out flattened. */
    fun flatPayload(): Boolean = isOfflineMode

    fun getContext(): Context = context ?: throw IllegalStateException("VisionAnalytics is not initialized")

    fun setContext(context: Context) {
        this.context = context.applicationContext ?: context
    }

    fun getBaseUrl(): String = baseUrl

    fun setBaseUrl(baseUrl: String) {
        this.baseUrl = baseUrl
    }

    fun getAppId(): String? = appId

    fun setAppId(appId: String?) {
        this.appId = appId
    }

    fun getEnvironment(): String? = environment

    fun setEnvironment(environment: String?) {
        this.environment = environment
    }

    fun getSessionId(): String? = sessionId

    fun setSessionId(sessionId: String?) {
        this.sessionId = sessionId
    }

    fun getVisionId(): String? = visionId

    fun setVisionId(visionId: String?) {
        this.visionId = visionId
    }

    fun isInitialized(): Boolean = initialized

    fun setInitialized(initialized: Boolean) {
        this.initialized = initialized
    }

    /** Whether each record carries its event_app_sequence_num. */
    fun isSequenceNumberEnabled(): Boolean = sequenceNumberEnabled

    fun setSequenceNumberEnabled(enabled: Boolean) {
        sequenceNumberEnabled = enabled
    }

    /** Whether the SDK's JSON is pretty-printed. */
    fun isEnabled(): Boolean = prettyPrint

    fun setPrettyPrint(prettyPrint: Boolean) {
        this.prettyPrint = prettyPrint
    }

    /** Whether stored records may hold special floating-point values (NaN, Infinity). */
    fun getJsonConfig(): Boolean = jsonConfig

    fun setJsonConfig(jsonConfig: Boolean) {
        this.jsonConfig = jsonConfig
    }

    fun getConfig(): SendConfig = config

    fun setConfig(config: SendConfig) {
        this.config = config
    }

    fun getSettings(): Settings = settings

    class Settings {
        private val features = Features()

        /** "gzip" compresses the requests' bodies. */
        var contentEncoding: String? = null

        /** Which sync algorithm the requests name. */
        var isLegacySync = true

        /** Whether the last tracked event asked for the stored events to be sent. */
        var sync = false

        val collection = Collection()

        fun getFeatures(): Features = features
    }

    /** The collection endpoint: its URL, and whether its requests go without authorization. */
    class Collection {
        var path: String? = null
        var flag: Boolean? = null
    }

    class Features {
        private var payloadCheckEnabled = false

        fun isPayloadCheckEnabled(): Boolean = payloadCheckEnabled

        fun setPayloadCheckEnabled(enabled: Boolean) {
            payloadCheckEnabled = enabled
        }
    }
}
