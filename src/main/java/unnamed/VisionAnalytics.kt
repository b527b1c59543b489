package unnamed

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.os.SystemClock
import com.evtetec.data.analytics.util.VisionUtils
import java.util.AbstractMap
import java.util.Calendar
import java.util.Date
import java.util.LinkedHashSet
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

/**
 * This class includes the main logic to be able to send events to Vision
 */
class VisionAnalytics private constructor(context: Context, isDataCollectionEnabled: Boolean) {

    companion object {
        private val initialized = AtomicBoolean(false)
        private var appStartTime = 0L
        private var appEndTime = 0L

        /**
         * Retrieves a single instance of the VisionAnalytics
         *
         * @return the instance created by [initialize]
         */
        fun getInstance(): VisionAnalytics {
            if (!AppGlobals.isInitialized()) {
                throw VisionAnalyticsException(
                    "VisionAnalytics.init has to be called at least once."
                )
            }

            return AppGlobals.getVisionAnalytics()
        }

        /**
         * It's using to initialize the library and the following parameters
         * should be included as;
         *
         * @param context - Application context
         * @param visionManagedSession - Defines whether the vision library should manage the sessions or handled by the integrator
         * @param sessionId - Defines session id to be used, in case visionManagedSession attribute is set as false
         * @param delay - Defines sleep time right after the initialize method is called
         */
        fun initialize(
            context: Context,
            baseUrl: String,
            appId: String,
            environment: String,
            isDataCollectionEnabled: Boolean = DataCollectionDefaults.isEnabled(context),
            visionManagedSession: Boolean = true,
            sessionId: String? = null,
            delay: Int = 0,
            sessionOptions: SessionOptions? = null,
            userAttributes: List<UserAttribute>? = null,
            userInfo: UserInfo2? = null,
            features: FlagSet = FlagSet(),
            useSettingsEndpoint: Boolean = true,
            useCustomLoggerApi: Boolean = false,
            logToVisionApi: Boolean = true,
            verboseLogging: Boolean = false,
            messageContext: MessageContext? = null,
            isDataCollectionIdSet: Boolean = false,
            eventQueue: ArrayList<Any>? = null,
        ) {
            // Zero or a negative delay skips the sleep. An interrupt only prints the stack trace,
            // and initialization continues.
            if (delay > 0) {
                try {
                    Thread.sleep(delay.toLong())
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
            }

            // Save basic parameters
            AppGlobals.setBaseUrl(baseUrl)
            AppGlobals.setEnvironment(environment)
            AppGlobals.setAppId(appId)

            // Set default config values
            AppGlobals.setUseSettingsEndpoint(useSettingsEndpoint)
            AppGlobals.setFeatures(features)

            // Set properties
            AppGlobals.useCustomLoggerApi = useCustomLoggerApi
            AppGlobals.setLogToVisionApi(logToVisionApi)

            AppGlobals.setVisionManagedSession(visionManagedSession)

            AppGlobals.setVerboseLogging(verboseLogging)
            AppGlobals.setDataCollectionIdSet(isDataCollectionIdSet)

            // Set message context
            AppGlobals.setMessageContext(messageContext)

            // Add user attributes
            if (userAttributes != null) {
                // This runs before the new instance is built below, so the attributes go straight
                // into the shared session attributes.
                for (attribute in userAttributes) {
                    AppGlobals.getSessionAttributes().setAttribute(
                        attribute.name, attribute.value, attribute.isPersistent
                    )
                }
            }

            // Get package name
            val packageName = context.packageName

            // getInstallerPackageName is deprecated from API 30, so R and later read the installer
            // from getInstallSourceInfo.
            AppGlobals.setInstallerPackageName(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    val ipi = context.packageManager.getInstallSourceInfo(packageName)
                    ipi.installingPackageName
                } else {
                    @Suppress("DEPRECATION")
                    context.packageManager.getInstallerPackageName(packageName)
                }
            )

            // Only with an integrator-managed session is the given id stored. A null id is logged
            // and nothing is stored.
            if (!visionManagedSession) {
                if (sessionId != null) {
                    AppGlobals.setSessionId(sessionId)
                } else {
                    VisionUtils.logError("visionManagedSession is false but the sessionId provided is null")
                }
            }

            AppGlobals.setSessionOptions(sessionOptions)

            AdvertisingIdHelper.fetchAdvertisingId(context)

            // Initialize vision  main logic
            AppGlobals.setVisionAnalytics(
                VisionAnalytics(
                    context, if (AppGlobals.isDataCollectionBlocked()) false else isDataCollectionEnabled
                )
            )

            // The configuration server's poll: a fetch now (sends wait for it), then every poll interval.
            AppGlobals.getConfigState().scheduler = ConfigScheduler(context, AppGlobals.getVisionId(), AppGlobals.getConfig(), AppGlobals.getDataStore(), appId, VisionConfigListener).apply { restartPolling(0) }

            //Add User Property if exists
            if (userInfo != null) {
                // This runs after the instance is replaced, so the user info goes to the new
                // tracker.
                AppGlobals.getVisionAnalytics().eventDispatcher.updateGuestFields(userInfo)
            }

            if (eventQueue != null) {
                AppGlobals.getVisionAnalytics().setEventQueue(eventQueue)
            }

            // The pipeline starts only after the instance, user info and event queue are in place.
            AppGlobals.getEventPipeline().start()

            appStartTime = VisionUtils.getLastUpdateTime(context)

            appEndTime = VisionUtils.getFirstInstallTime(context)

            // Perform App Start event logging
            VisionWorkThread.executeLater({
                onAppStart(context)
            }, 0L, false)
            // This runs before the deferred onAppStart, so session duration counts from the end of
            // initialize.
            AppGlobals.getVisionAnalytics().resetSessionStart()
        }

        /**
         * Storage is opened before the event sequence is loaded from it. Registration happens only
         * while the late-init flag is unset.
         */
        private fun onAppStart(
            context: Context
        ) {
            VisionDatabaseHelper.getInstance().initialize()
            AppGlobals.setEventSequence(
                AtomicLong(VisionDatabaseHelper.readLastSeqNo(context).toLong())
            )
            AppGlobals.getVisionAnalytics().checkAndRegisterLifecycle()
            // A callback is added only with lifecycle tracking off, events still pending, and the
            // constructor finished.
            if (!AppGlobals.isLifecycleTrackingEnabled() &&
                VisionDatabaseHelper.getRecordCount() > 0 &&
                initialized.get()
            ) {
                AppGlobals.getVisionAnalytics().addCallback()
            }
        }

        /**
         * Forwards the given values to the background runner
         */
        fun dispatchWork(
            eventFlags: Int,
            eventTag: Int,
            eventPriority: Int,
            eventSource: Any?
        ) {
            VisionWorkThread.sendMessage(
                eventFlags, eventTag, eventPriority,
                eventSource
            )
        }

        /**
         * Each entry becomes the current lifecycle event before its value is sent as an
         * EventBuilder3. The list is cleared only after every entry has been sent.
         */
        private fun drainPendingEvents(
            visionAnalytics: VisionAnalytics
        ) {
            for (pendingEvent in AppGlobals.getPendingLifecycleEvents()) {
                AppGlobals.setCurrentLifecycleEvent(pendingEvent)
                val eventBuilder = AppGlobals.getCurrentLifecycleEvent()!!.value
                visionAnalytics.eventDispatcher
                    .track(eventBuilder as EventBuilder3)
            }
            AppGlobals.getPendingLifecycleEvents().clear()
        }

        /**
         * Passes the flag to the current instance's consent manager, if there is an instance
         */
        fun setDispatchEnabled(enabled: Boolean) {
            // Does nothing until initialize has stored an instance.
            if (AppGlobals.getVisionAnalytics() == null) {
                return
            }

            AppGlobals.getVisionAnalytics().eventManager.setConsented(enabled)
        }

        /**
         * The network state NetworkConnectivityCallback hears, handed to the current sync policy
         */
        fun setConnected(connected: Boolean) {
            AppGlobals.getVisionAnalytics().eventManager.getStore().currentPolicy().setConnected(connected)
        }

        private fun dispatchEvent(
            visionAnalytics: VisionAnalytics,
            pendingEvent: EventBuilder3
        ) {
            visionAnalytics.eventDispatcher.track(pendingEvent)
        }
    }

    private val eventDispatcher: VisionEventTracker = VisionEventTracker()
    private val eventManager: ConsentManager = ConsentManager()

    // Lifecycle callback
    private var lifecycleCallback: VisionAppLifecycle? = null

    // Current screen name
    private var currentScreen: String? = null

    private var eventQueue: ArrayList<Any>? = null

    // Session start
    private var sessionStart = 0L

    // Action Sessions
    private val actionSessions: MutableMap<String, String> = HashMap()

    private var enabled = true

    /**
     * The context is stored first because every preference read or write here goes through
     * AppGlobals.getContext(). SDK_DISABLED is restored before the session state, and initialized
     * is set last.
     */
    init {
        AppGlobals.setContext(context)

        // restore from disk
        restoreSdkDisabled()

        // restore from disk
        restoreSessionState()

        // Only the country code is uppercased. The region lookup receives the code as returned.
        AppGlobals.getGeoInfo().setCountryCode(
            VisionUtils.getCountryCode(context).uppercase(Locale.getDefault())
        )

        AppGlobals.getGeoInfo().setRegion(
            VisionUtils.getRegion(
                VisionUtils.getCountryCode(context)
            )
        )

        updatePrivacy(isDataCollectionEnabled)

        initialized.set(true)
    }

    fun addCallback(
        b1: Callback2? = null
    ) {
        eventManager
            .applyOption(b1)
    }

    fun checkAndRegisterLifecycle() {
        if (!VisionAppLifecycle.isLateInit()) {
            registerLifecycle(AppGlobals.isLifecycleTrackingEnabled())
            VisionAppLifecycle.setLateInit(true)
        }
    }

    fun getEventTag(): String {
        return eventManager.getConsentId()
    }

    /**
     * Uses elapsedRealtime, so wall-clock changes have no effect. Before resetSessionStart,
     * sessionStart is 0 and this returns the time since boot.
     */
    fun getSessionDuration(): Long {
        return SystemClock.elapsedRealtime() - sessionStart
    }

    fun getCurrentScreen(): String? {
        return currentScreen
    }

    fun getEventQueue(): ArrayList<Any>? {
        return eventQueue
    }

    fun isTrackingActive(): Boolean {
        return AppGlobals.isTrackingActive()
    }

    fun isDataCollectionEnabled(): Boolean {
        return AppGlobals.getConfiguration().getPrivacySettings().isPrivacyEnabled()
    }

    fun resetSessionStart() {
        sessionStart = SystemClock.elapsedRealtime()
    }

    /**
     * A null or empty key logs an error and returns null. An unknown key returns null silently.
     */
    fun getActionSession(key: String?): String? {
        return if (key != null && !key.isEmpty()) {
            actionSessions[key]
        } else {
            VisionUtils.logError("No key is provided")
            null
        }
    }

    /**
     * A missing value is stored as empty. An empty session id starts a session, and a new vision
     * id is created only if no vision id was stored either.
     */
    fun restoreSessionState() {
        val prefs = getPreferences()
        if (AppGlobals.isVisionManagedSession() || AppGlobals.getSessionId().isEmpty()) {
            AppGlobals.setSessionId(prefs.getString("SESSION_ID", "") ?: "")
        }
        AppGlobals.setVisionId(prefs.getString("VISION_ID", "") ?: "")
        if (AppGlobals.getSessionId().isEmpty()) {
            startSession(AppGlobals.getVisionId().isEmpty())
        }
    }

    /**
     * Tracking is always inactive after this, whatever state it had before.
     */
    fun restoreSdkDisabled() {
        val prefs = getPreferences()
        AppGlobals.setSdkDisabled(prefs.getBoolean("SDK_DISABLED", false))
        if (AppGlobals.isTrackingActive()) {
            AppGlobals.setTrackingActive(false)
        }
    }

    /**
     * Enables or disables the session timeout check; enabling also resets the last activity time
     *
     * @param isTracking boolean
     */
    fun setEnabled(isTracking: Boolean) {
        // This only gates checkSessionTimeout. Resetting the activity time on enable keeps the
        // disabled period from counting as idle.
        enabled = isTracking
        if (isTracking) {
            AppGlobals.setLastActivityTime(SystemClock.elapsedRealtime())
        }
    }

    /**
     * Updates privacy state based on the current consent
     *
     * @param enabled boolean
     */
    fun updatePrivacy(enabled: Boolean) {
        // Collection is enabled if either the remote or the local flag is set, but only the local
        // flag is persisted.
        AppGlobals.setPrivacyLocal(enabled)

        AppGlobals.getConfiguration().getPrivacySettings().setPrivacyEnabled(
            AppGlobals.isPrivacyRemote() || AppGlobals.isPrivacyLocal()
        )

        // Save data and log
        val editor = getPreferences().edit()
        editor.putBoolean("SDK_PRIVACY_LOCAL", AppGlobals.isPrivacyLocal())
        editor.apply()
    }

    /**
     * @param queue ArrayList<Any>?
     */
    fun setEventQueue(queue: ArrayList<Any>?) {
        eventQueue = queue
    }

    /**
     * Sets a user attribute on the current session data
     *
     * @param name  attribute name
     * @param value attribute value
     */
    fun setUserAttribute(name: String, value: String, persistent: Boolean) {
        AppGlobals.getSessionAttributes().setAttribute(name, value, persistent)
    }

    /**
     * When enabling with an existing callback, the callback is unregistered and restarted before
     * it is registered again, so the Application never holds it twice. Disabling without a
     * callback does nothing.
     */
    fun registerLifecycle(
        enabled: Boolean
    ) {
        // Throws ClassCastException unless the context given to initialize is the Application.
        val application = AppGlobals.getContext() as Application
        val callback = lifecycleCallback
        if (enabled) {
            if (callback == null) {
                lifecycleCallback = VisionAppLifecycle.getOrCreateInstance()
            } else {
                unregisterLifecycle(application)
                lifecycleCallback!!.restart()
            }
            application.registerActivityLifecycleCallbacks(lifecycleCallback)
            application.registerComponentCallbacks(lifecycleCallback)
            return
        }
        if (callback == null) return
        unregisterLifecycle(application)
        // Held lifecycle events are sent later on the background runner once tracking is off.
        VisionWorkThread.executeLater({
            drainPendingEvents(this)
        }, 0L, false)
    }

    fun setLifecycleEnabled(enabled: Boolean) {
        AppGlobals.setLifecycleTrackingEnabled(enabled)

        registerLifecycle(enabled)
    }

    fun setDataTag(eventName: String) {
        eventManager
            .setConsentId(eventName)
    }

    /**
     * A new UUID is returned only on a key's first use. A repeated key logs a warning and returns
     * null, not the existing id.
     */
    fun startActionSession(key: String?): String? {
        if (key != null && !key.isEmpty()) {
            if (!actionSessions.containsKey(key)) {
                actionSessions[key] = VisionUtils.randomUuid().toString()
                return actionSessions[key]
            } else {
                VisionUtils.logWarning(
                    "Action session has already been defined for key: $key"
                )
            }
        } else {
            VisionUtils.logError("No key is provided")
        }
        return null
    }

    /**
     * Make Logging enabled or disabled by calling this method
     *
     * @param enable enabled/disabled
     */
    fun setLoggingEnabled(enable: Boolean = false) {
        eventManager
            .setConsented(enable)
    }

    fun flushEvents() {
        eventManager
            .clear()
    }

    /**
     * Unregister lifecycle callback
     *
     * @param application Application
     */
    internal fun unregisterLifecycle(application: Application) {
        application.unregisterActivityLifecycleCallbacks(lifecycleCallback)
        application.unregisterComponentCallbacks(lifecycleCallback)
        lifecycleCallback?.releaseScreenReceiver()
        VisionUtils.logDebug("VisionAppLifecycleCallback is unregistered")
    }

    /**
     * Starts a new session when the time since the last activity exceeds the session timeout
     */
    fun checkSessionTimeout() {
        // Last activity time moves to now on every call, even while disabled or when no session
        // starts. The timeout is multiplied by 1000 to compare with milliseconds: a timeout of 30
        // means a gap over 30,000 ms starts a session with a new vision id.
        val currentTime = SystemClock.elapsedRealtime()
        val duration = currentTime - AppGlobals.getLastActivityTime()
        AppGlobals.setLastActivityTime(currentTime)
        if (enabled && duration > AppGlobals.getConfiguration().getSessionTimeout() * 1000) {
            startSession(true)
        }
    }

    // Clears the data kept for the current session
    fun resetSessionData() {
        AppGlobals.getSessionAttributes().setPageName(null)
        AppGlobals.getSessionAttributes().setVisitedPages(LinkedHashSet())
        AppGlobals.getSessionAttributes().setPageHistory(ArrayList())
        AppGlobals.getSessionAttributes().setContentId(null)
        AppGlobals.getSessionAttributes().setContentType(null)
        AppGlobals.getSessionAttributes().setContentTitle(null)
        AppGlobals.getSessionAttributes().setCampaign(null)
        AppGlobals.getSessionAttributes().setReferrer(null)
        AppGlobals.getSessionAttributes().setSource(null)
    }

    /**
     * Starts new session by resetting necessary variables and save this session to shared preference
     *
     * @param createNewVisionId : True if you want to create new VisionID for
     *                          current session
     */
    fun startSession(createNewVisionId: Boolean): String? {
        // Only a library-managed session ends the previous session, bumps the sequence and creates
        // an id. Otherwise only the last event time and, if asked, the vision id change, and the
        // id already in AppGlobals is returned.
        if (AppGlobals.isVisionManagedSession()) {
            val prefs = getPreferences()
            val previousSessionId = prefs.getString("SESSION_ID", "")
            // A session end is sent only when an earlier id was saved, so the first run sends
            // none.
            if (previousSessionId != null && !previousSessionId.isEmpty()) {
                if (AppGlobals.isLifecycleTrackingEnabled()) {
                    logSessionEvent("system_session_end")
                } else {
                    // This path bypasses the pipeline-ready and logging-allowed checks that
                    // logSessionEvent applies.
                    val event = createSessionEvent("system_session_end")
                    eventDispatcher.enqueueEvent("system_session_end", event)
                }
            }
            // An absent SESSION_SEQUENCE reads as 0, so the first session gets 1.
            val sessionSequence = prefs.getInt("SESSION_SEQUENCE", 0) + 1

            // Increment and save session sequence
            val editor = prefs.edit()
            editor.putInt("SESSION_SEQUENCE", sessionSequence)
            editor.apply()

            // Create new session id
            AppGlobals.setSessionId(VisionUtils.createSessionKey())

            // Save session
            val sessionIdEditor = prefs.edit()
            sessionIdEditor.putString("SESSION_ID", AppGlobals.getSessionId())
            sessionIdEditor.apply()

            // Reset values for new session
            AppGlobals.getEventSequence().set(0L)
            AppGlobals.setSessionStartTime(Calendar.getInstance().timeInMillis)

            // Log
            VisionUtils.logDebug(
                "Created New Session with Id: " +
                        AppGlobals.getSessionId() +
                        " sessionSeq:" + AppGlobals.getEventSequence().get() +
                        " " + AppGlobals.getSessionStartTime()
            )
        }

        // Update last event time
        AppGlobals.setLastEventTime(System.currentTimeMillis())

        // Refresh vision id if necessary
        if (createNewVisionId) {
            refreshVisionId()
        }

        return AppGlobals.getSessionId()
    }

    /**
     * Creates new Vision id for the device and saves
     * it to shared preference
     */
    fun refreshVisionId() {
        // Create new vision id
        val visionId = VisionUtils.randomUuid().toString()
        // The listener is told of the new id before it is persisted.
        AppGlobals.setVisionId(visionId)

        // Hand the new vision id to the pipeline's listener, if any
        AppGlobals.getEventPipeline().getVisionIdListener()?.apply {
            onVisionIdChanged(AppGlobals.getVisionId())
        }

        // Save vision id
        val prefs = getPreferences()
        val ve = prefs.edit()
        ve.putString("VISION_ID", AppGlobals.getVisionId())
        ve.apply()
    }

    /**
     * Retrieves application's shared preferences
     *
     * @return preferences
     */
    fun getPreferences(): SharedPreferences {
        return AppGlobals.getContext().getSharedPreferences("VISION_PREFERENCES_KEY", Context.MODE_PRIVATE)
    }

    /**
     * This function creates session event to be used for sending whole session event
     *
     * @param sessionStage starting of the event
     */
    fun createSessionEvent(
        sessionStage: String
    ): SessionEvent2? {
        // A session end takes the last event time as its timestamp and then moves that time to
        // now. The four lifecycle stages are stamped with the current time. Any other stage
        // returns null.
        when (sessionStage) {
            "system_foreground", "system_background", "system_start", "system_end" -> {
            }
            "system_session_end" -> {
                // Verify the session information and update the session end data

                VisionUtils.logDebug("Checking previous session information to send SESSION_END Event for it.")

                val event = SessionEvent2.create(sessionStage)
                event.timestamp = AppGlobals.getLastEventTime()
                AppGlobals.setLastEventTime(System.currentTimeMillis())
                return event
            }
            else -> return null
        }
        val event = SessionEvent2.create(sessionStage)
        val pendingItem = AbstractMap.SimpleEntry(System.currentTimeMillis(), event)
        AppGlobals.getPendingLifecycleEvents().remove(pendingItem)
        event.timestamp = Date().time
        return event
    }

    /**
     * Helper method for logging session event
     *
     * @param event String
     */
    fun logSessionEvent(event: String) {
        // Before the pipeline is ready, names are queued regardless of logging permission.
        // Afterwards they are dropped if logging is not allowed. Exceptions are logged, not
        // thrown.
        if (!AppGlobals.getEventPipeline().isReady()) {
            AppGlobals.getPendingSessionEvents().add(event)
            return
        }

        if (!AppGlobals.isLoggingAllowed()) {
            return
        }

        try {
            var context: SessionEvent2? = null
            if (AppGlobals.isLifecycleTrackingEnabled()) {
                context = createSessionEvent(event)
            }
            eventDispatcher.enqueueEvent(event, context)
        } catch (localException: Exception) {
            VisionUtils.logError("Error while logging $event"+"event: " + localException.message)
        }
    }

    /**
     * Logs event to the collector service if tracking is active else
     * event is pushed to pending events to be logged later (then tracking is either
     * not started or temporarily stopped).
     *
     * @param event Event
     */
    fun logEvent(
        event: EventBuilder3?
    ) {
        if (event == null) return
        if (AppGlobals.isCustomLoggerUnset) {
            VisionUtils.logWarning(
                "CONFIG: useCustomLoggerApi is true but the value of customLoggerApiEndpoint is null or invalid"
            )
        }
        // An event counts as empty only when both its content and its name are empty. Empty events
        // are dropped unless they are allowed.
        if ((event.isEmpty() && event.eventName.isEmpty()) && !AppGlobals.isEmptyEventAllowed()) return

        // Events are queued before readiness is known, without regard to whether logging is
        // allowed.
        if (!AppGlobals.getEventPipeline().isReady()) {
            AppGlobals.getPendingEvents().add(event)
            return
        }

        if (!AppGlobals.isLoggingAllowed()) {
            return
        }

        // Lifecycle events logged by the app are never dispatched. They are only held as pending
        // while the callback exists and the app has not started.
        if (AppGlobals.isLifecycleTrackingEnabled() && LifecycleEventBuilder.isLifecycleEvent(event)) {
            val lifecycleCallback = lifecycleCallback
            if (lifecycleCallback != null && !lifecycleCallback.isStarted) {
                val pendingItem = AbstractMap.SimpleEntry(System.currentTimeMillis(), event)
                AppGlobals.getPendingLifecycleEvents().add(pendingItem)
            }
            VisionUtils.logWarning(
                event.javaClass.toString()
                        + " was logged. AppStartBuilder | AppForegroundBuilder | AppBackgroundBuilder | AppEndBuilder are managed by Vision Lib"
            )
            return
        }

        // Dispatch runs later on the background runner, not on the calling thread.
        VisionWorkThread.executeLater({
            dispatchEvent(this, event)
        }, 0L, false)
    }

    fun logUserEvent(
        eventName: String,
        userId: String
    ) {
        // Once the pipeline is ready, the event goes through logEvent and its checks again.
        if (!AppGlobals.getEventPipeline().isReady()) {
            AppGlobals.getPendingUserEvents().add(
                PendingUserEvent(eventName, userId)
            )
            return
        }

        if (AppGlobals.isLoggingAllowed()) {
            logEvent(CustomEventBuilder.create(eventName, userId))
        }
    }

    interface Callback2 {
        fun onCallback()
    }

    abstract class SessionOptions {

    }
}
