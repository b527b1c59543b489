package unnamed

import android.content.Context
import com.evtetec.data.analytics.util.VisionUtils
import java.util.concurrent.atomic.AtomicLong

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

    fun getSessionId(): String = sessionId ?: ""

    fun setSessionId(sessionId: String?) {
        this.sessionId = sessionId
    }

    fun getVisionId(): String = visionId ?: ""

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

    /** What the SDK knows of the device's place and network, handed to each sender. */
    private val dataStore = DataStore()

    fun getDataStore(): DataStore = dataStore

    /** The configuration server's side: the scheduler that fetches it, once one is started. */
    private val configState = ConfigState()

    fun getConfigState(): ConfigState = configState

    private val remoteConfig = RemoteConfig()

    fun remoteConfig(): RemoteConfig = remoteConfig

    class ConfigState {
        var scheduler: ConfigScheduler? = null
    }

    /** The configuration the server sends. */
    class RemoteConfig {
        /** The client disabled the SDK. */
        fun isDisabled(): Boolean = AppGlobals.isDataCollectionBlocked()

        /** The server's configuration becomes the send configuration; sends wait for it. */
        fun update(config: SendConfig) {
            AppGlobals.setConfig(config)
            AppGlobals.isConfigReceived = true
        }
    }

    // What VisionAnalytics keeps while it runs: its options, session and privacy state,
    // and the events logged before its pipeline is ready.
    private var useSettingsEndpoint = true
    private var features = FlagSet()
    private var logToVisionApi = true
    private var visionManagedSession = true
    private var verboseLogging = false
    private var dataCollectionIdSet = false
    private var messageContext: MessageContext? = null
    private var installerPackageName: String? = null
    private var eventSequence = AtomicLong(0L)
    private var lifecycleTrackingEnabled = true
    private val pendingEvents: MutableList<EventBuilder3> = ArrayList()
    private val pendingSessionEvents: MutableList<String> = ArrayList()
    private val pendingUserEvents: MutableList<PendingUserEvent> = ArrayList()
    private val pendingLifecycleEvents: MutableList<Map.Entry<Long, Any>> = ArrayList()
    private var currentLifecycleEvent: Map.Entry<Long, Any>? = null
    private val geoInfo = GeoInfo()
    private val configuration = Configuration()
    private val sessionAttributes = SessionAttributes()
    private var sdkDisabled = false
    private var trackingActive = false
    private var privacyLocal = false
    private val privacyRemote = false
    private val emptyEventAllowed = false
    private var lastActivityTime = 0L
    private var sessionStartTime = 0L
    private val clockType = "system"
    private val pendingEntryHandled = false
    private val referenceTrackingEnabled = true
    private val guestFields = GuestFields()

    fun setUseSettingsEndpoint(useSettingsEndpoint: Boolean) {
        this.useSettingsEndpoint = useSettingsEndpoint
    }

    fun setFeatures(features: FlagSet) {
        this.features = features
    }

    fun setLogToVisionApi(logToVisionApi: Boolean) {
        this.logToVisionApi = logToVisionApi
    }

    /** Whether the SDK starts and ends the sessions (else the integrator gives the session id). */
    fun isVisionManagedSession(): Boolean = visionManagedSession

    fun setVisionManagedSession(visionManagedSession: Boolean) {
        this.visionManagedSession = visionManagedSession
    }

    fun setVerboseLogging(verboseLogging: Boolean) {
        this.verboseLogging = verboseLogging
    }

    fun setDataCollectionIdSet(dataCollectionIdSet: Boolean) {
        this.dataCollectionIdSet = dataCollectionIdSet
    }

    fun setMessageContext(messageContext: MessageContext?) {
        this.messageContext = messageContext
    }

    fun setInstallerPackageName(installerPackageName: String?) {
        this.installerPackageName = installerPackageName
    }

    /** The sequence number of the session's last event. */
    fun getEventSequence(): AtomicLong = eventSequence

    fun setEventSequence(eventSequence: AtomicLong) {
        this.eventSequence = eventSequence
    }

    /** Whether the SDK sends the app's lifecycle events itself. */
    fun isLifecycleTrackingEnabled(): Boolean = lifecycleTrackingEnabled

    fun setLifecycleTrackingEnabled(enabled: Boolean) {
        lifecycleTrackingEnabled = enabled
    }

    fun getPendingEvents(): MutableList<EventBuilder3> = pendingEvents

    fun getPendingSessionEvents(): MutableList<String> = pendingSessionEvents

    fun getPendingUserEvents(): MutableList<PendingUserEvent> = pendingUserEvents

    /** Lifecycle events held with the time they were logged, until they are sent. */
    fun getPendingLifecycleEvents(): MutableList<Map.Entry<Long, Any>> = pendingLifecycleEvents

    fun getCurrentLifecycleEvent(): Map.Entry<Long, Any>? = currentLifecycleEvent

    fun setCurrentLifecycleEvent(event: Map.Entry<Long, Any>?) {
        currentLifecycleEvent = event
    }

    fun getGeoInfo(): GeoInfo = geoInfo

    fun getConfiguration(): Configuration = configuration

    fun getSessionAttributes(): SessionAttributes = sessionAttributes

    fun setSdkDisabled(sdkDisabled: Boolean) {
        this.sdkDisabled = sdkDisabled
    }

    /** A disabled SDK collects nothing. */
    fun isDataCollectionBlocked(): Boolean = sdkDisabled

    /** Events are logged while the SDK is not disabled. */
    fun isLoggingAllowed(): Boolean = !sdkDisabled

    fun isTrackingActive(): Boolean = trackingActive

    fun setTrackingActive(trackingActive: Boolean) {
        this.trackingActive = trackingActive
    }

    /** The integrator's data collection choice (kept as `SDK_PRIVACY_LOCAL`). */
    fun isPrivacyLocal(): Boolean = privacyLocal

    fun setPrivacyLocal(privacyLocal: Boolean) {
        this.privacyLocal = privacyLocal
    }

    /** The server's data collection choice (no settings response of the build sets it). */
    fun isPrivacyRemote(): Boolean = privacyRemote

    /** Whether an event with neither name nor properties is logged (no setting of the build allows it). */
    fun isEmptyEventAllowed(): Boolean = emptyEventAllowed

    /** When the SDK last saw activity ([android.os.SystemClock.elapsedRealtime]). */
    fun getLastActivityTime(): Long = lastActivityTime

    fun setLastActivityTime(time: Long) {
        lastActivityTime = time
    }

    fun getSessionStartTime(): Long = sessionStartTime

    fun setSessionStartTime(time: Long) {
        sessionStartTime = time
    }

    /** The clock the tracker stamps events by. */
    fun getClockType(): String = clockType

    /** Whether the held lifecycle entry has been sent (nothing of the build marks it). */
    fun isPendingEntryHandled(): Boolean = pendingEntryHandled

    /** A disabled SDK restricts tracking: the tracker ignores events. */
    fun isTrackingRestricted(): Boolean = sdkDisabled

    /** Whether events that refer to others note the reference on the send configuration. */
    fun isReferenceTrackingEnabled(): Boolean = referenceTrackingEnabled

    /** A session is active once it has an id. */
    fun isSessionActive(): Boolean = getSessionId().isNotEmpty()

    /** The user's ids and subscription the events are sent with. */
    fun getGuestFields(): GuestFields = guestFields

    private var visionAnalytics: VisionAnalytics? = null
    private var sessionOptions: VisionAnalytics.SessionOptions? = null
    private val eventPipeline = EventPipeline()
    private val sessionTracker = SessionTracker()

    /** Sends each event at once instead of in batches (the sync strategy's batch sizes become 1). */
    var isUnlimited = false

    /** The sync strategy's properties of every request. */
    val propertiesFactory = PropertiesFactory()

    /** The running SDK, set by VisionAnalytics.initialize. */
    fun getVisionAnalytics(): VisionAnalytics =
        visionAnalytics ?: throw VisionAnalyticsException("VisionAnalytics.init has to be called at least once.")

    /** Holding the SDK marks it initialized. */
    fun setVisionAnalytics(visionAnalytics: VisionAnalytics) {
        this.visionAnalytics = visionAnalytics
        initialized = true
    }

    fun setSessionOptions(sessionOptions: VisionAnalytics.SessionOptions?) {
        this.sessionOptions = sessionOptions
    }

    fun getEventPipeline(): EventPipeline = eventPipeline

    fun getSessionTracker(): SessionTracker = sessionTracker

    /** Starts a session; a new vision id only when none is held. */
    fun beginSession() {
        getVisionAnalytics().startSession(getVisionId().isEmpty())
    }

    /** The app's version name, sent in every request's properties. */
    fun getAppVersion(): String = VisionUtils.getVersionName(getContext())

    fun getPlatform(): String = "Android"

    /** The user's ids and subscription, as the tracker last took them from the user info. */
    class GuestFields {
        private val guestIds = LinkedHashSet<GuestIdProperties>()
        private val subscriptionIds = ArrayList<SubscriptionIdProperties>()
        private var affiliate: String? = null
        private var mvpdShortName: String? = null
        private var mvpdName: String? = null
        private var subscriberType: String? = null
        private var accessMethod: String? = null
        private var dssIds: ArrayList<DssIdProperties> = ArrayList()
        private var anonymousId: String? = null
        private var bundleSubscriber = false

        fun addGuestId(id: String?, type: String?, primary: Boolean) {
            guestIds.add(GuestIdProperties(id, type, primary))
        }

        fun addSubscriptionId(id: String, type: String) {
            subscriptionIds.add(SubscriptionIdProperties(type, id))
        }

        fun setAffiliate(affiliate: String?) {
            this.affiliate = affiliate
        }

        fun setMvpdShortName(name: String?) {
            mvpdShortName = name
        }

        fun setMvpdName(name: String?) {
            mvpdName = name
        }

        fun setSubscriberType(type: String?) {
            subscriberType = type
        }

        fun setAccessMethod(method: String?) {
            accessMethod = method
        }

        fun setDssIds(ids: ArrayList<DssIdProperties>) {
            dssIds = ids
        }

        fun setAnonymousId(id: String?) {
            anonymousId = id
        }

        fun setDisneyPlusBundle(value: Boolean) {
            bundleSubscriber = value
        }
    }

    /** The device's country and region. */
    class GeoInfo {
        private var countryCode: String? = null
        private var region: String? = null

        fun setCountryCode(countryCode: String?) {
            this.countryCode = countryCode
        }

        fun setRegion(region: String?) {
            this.region = region
        }
    }

    /** The collection settings: privacy, and the idle time after which a new session starts. */
    class Configuration {
        private val privacySettings = PrivacySettings()
        private val sessionTimeout = 1800L

        fun getPrivacySettings(): PrivacySettings = privacySettings

        /** In seconds. */
        fun getSessionTimeout(): Long = sessionTimeout
    }

    class PrivacySettings {
        private var privacyEnabled = false

        /** Whether data is collected (either the server's or the integrator's choice). */
        fun isPrivacyEnabled(): Boolean = privacyEnabled

        fun setPrivacyEnabled(enabled: Boolean) {
            privacyEnabled = enabled
        }
    }

    /** What the session knows of the user's way through the app; reset with each session. */
    class SessionAttributes {
        private val attributes = LinkedHashMap<String, UserAttribute>()
        private var pageName: String? = null
        private var visitedPages: LinkedHashSet<String> = LinkedHashSet()
        private var pageHistory: ArrayList<String> = ArrayList()
        private var contentId: String? = null
        private var contentType: String? = null
        private var contentTitle: String? = null
        private var campaign: String? = null
        private var referrer: String? = null
        private var source: String? = null

        fun setAttribute(name: String, value: String, persistent: Boolean) {
            attributes[name] = UserAttribute(name, value, persistent)
        }

        fun setPageName(pageName: String?) {
            this.pageName = pageName
        }

        fun setVisitedPages(pages: LinkedHashSet<String>) {
            visitedPages = pages
        }

        fun setPageHistory(history: ArrayList<String>) {
            pageHistory = history
        }

        fun setContentId(contentId: String?) {
            this.contentId = contentId
        }

        fun setContentType(contentType: String?) {
            this.contentType = contentType
        }

        fun setContentTitle(contentTitle: String?) {
            this.contentTitle = contentTitle
        }

        fun setCampaign(campaign: String?) {
            this.campaign = campaign
        }

        fun setReferrer(referrer: String?) {
            this.referrer = referrer
        }

        fun setSource(source: String?) {
            this.source = source
        }
    }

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
