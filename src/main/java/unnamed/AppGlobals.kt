package unnamed

import android.content.Context

/**
 * The analytics SDK's configuration and state, set by VisionAnalytics.initialize and read across
 * the SDK. The analytics server is not rebuilt: [getBaseUrl] defaults to this machine (system
 * property `vision.base.url`).
 */
object AppGlobals {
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
    private var config = QueueConfig()
    private val settings = Settings()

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

    fun getConfig(): QueueConfig = config

    fun setConfig(config: QueueConfig) {
        this.config = config
    }

    fun getSettings(): Settings = settings

    class Settings {
        private val features = Features()

        fun getFeatures(): Features = features
    }

    class Features {
        private var payloadCheckEnabled = false

        fun isPayloadCheckEnabled(): Boolean = payloadCheckEnabled

        fun setPayloadCheckEnabled(enabled: Boolean) {
            payloadCheckEnabled = enabled
        }
    }
}
