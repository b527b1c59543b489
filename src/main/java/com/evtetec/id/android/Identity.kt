/*
 * Holds the identity SDK's single process-wide instance and its lifecycle state, and turns the
 * hosted sign-in pages into suspending calls. initialize moves the companion's state from
 * NOT_INITIALIZED or PERMANENT_FAILURE through INITIALIZING to either READY or PERMANENT_FAILURE.
 * Along the way it injects a fresh instance whose start loads stored data. Each launch call checks
 * the page's login requirement, opens IdentityActivity, and suspends on a CompletableDeferred that
 * setFlowResult completes. The page's FlowResult is then mapped to an APIResult, and failures
 * become IdentitySDKError through the two top-level extension functions.
 */
package com.evtetec.id.android

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.evtetec.id.android.bridge.FlowResult
import com.evtetec.id.android.core.configuration.EnvironmentConfiguration
import com.evtetec.id.android.core.configuration.IdentityConfig
import com.evtetec.id.android.core.configuration.IdentityOptions
import com.evtetec.id.android.core.consenttoken.ConsentToken
import com.evtetec.id.android.core.deviceregistration.RegisteredDeviceHolder
import com.evtetec.id.android.core.guest.Guest
import com.evtetec.id.android.core.guest.GuestHolder
import com.evtetec.id.android.core.logging.LogCategory
import com.evtetec.id.android.core.logging.LogLevel
import com.evtetec.id.android.core.logging.Stumper
import com.evtetec.id.android.core.migration.MigrationHandler
import com.evtetec.id.android.core.scalp.SiteConfigController
import com.evtetec.id.android.core.scalp.SiteConfigHolder
import com.evtetec.id.android.core.state.IdentityEvent
import com.evtetec.id.android.core.state.IdentityState
import com.evtetec.id.android.core.swid.SWID
import com.evtetec.id.android.core.token.Token
import com.evtetec.id.android.core.utilities.GsonUtils
import com.evtetec.id.android.dependencyinjection.DIDagger
import com.evtetec.id.android.error.IdentitySDKError
import com.evtetec.id.android.error.IdentitySDKErrorCode
import com.evtetec.id.android.error.InternalSDKError
import com.evtetec.id.android.model.GuestResult
import com.evtetec.id.android.model.NewslettersResult
import com.evtetec.id.android.session.Session
import com.evtetec.id.android.storage.LocalStorage
import com.evtetec.id.android.telemetry.EventAction
import com.evtetec.id.android.telemetry.Telemetry
import com.evtetec.id.android.telemetry.TelemetryEventKey
import com.evtetec.id.android.telemetry.TelemetryHolder
import com.evtetec.id.android.telemetry.IdentityTelemetry
import com.evtetec.id.android.ui.IdentityActivity
import java.time.Instant
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The SDK's entry point. [initialize] builds the dependency graph, migrates and loads what is
 * stored, and fetches the site configuration; [shared] then gives the instance. The sign-in
 * pages run in [IdentityActivity]; each launch call waits for the page's flow result.
 */
class Identity private constructor() {

    @Inject
    internal lateinit var swid: SWID

    @Inject
    internal lateinit var guestHolder: GuestHolder

    @Inject
    internal lateinit var siteConfigController: SiteConfigController

    @Inject
    internal lateinit var session: Session

    @Inject
    internal lateinit var siteConfigHolder: SiteConfigHolder

    @Inject
    internal lateinit var telemetry: Telemetry

    /**
     * start launches device registration and the guest refresh in this scope without waiting for
     * them.
     */
    @Inject
    internal lateinit var defaultScope: CoroutineScope

    @Inject
    internal lateinit var stumper: Stumper

    @Inject
    internal lateinit var identityConfig: IdentityConfig

    @Inject
    internal lateinit var telemetryHolder: TelemetryHolder

    @Inject
    internal lateinit var migrationHandler: MigrationHandler

    @Inject
    internal lateinit var deviceHolder: RegisteredDeviceHolder

    @Inject
    internal lateinit var unsecureStorage: LocalStorage

    /** The flow of the page on screen; completed by the page's result. */
    private val pendingFlow = java.util.concurrent.atomic.AtomicReference<CompletableDeferred<FlowResult>?>(null)

    internal val eventFlow: SharedFlow<IdentityEvent>
        get() = session.eventFlow

    val isLoggedIn: Boolean
        get() = session.isLoggedIn()

    fun getSWID(): String = swid.get()

    fun getGuest(): StateFlow<Guest?> = guestHolder.flow

    fun getRawSiteConfig(): String? = siteConfigHolder.rawSiteConfig

    /**
     * The token of the signed-in guest, refreshed first when the access token has run out. The
     * refresh token is not handed out.
     */
    suspend fun getToken(): APIResult<Token> {
        // A logged-out session returns NOT_LOGGED_IN before any storage read or refresh.
        if (!session.isLoggedIn()) {
            return APIResult(error = IdentitySDKError(IdentitySDKErrorCode.NOT_LOGGED_IN, "No guest is logged in."))
        }
        val token = guestHolder.get()?.token
        // The stored token is reused while the current epoch second is below createdAt +
        // expiresIn. For example, createdAt 1000 with expiresIn 3600 is reused through second
        // 4599; at 4600 a refresh runs.
        if (token != null && Instant.now().epochSecond < token.createdAt + token.expiresIn) {
            return APIResult(token.exposedCopy())
        }
        val result = session.refreshToken(null, "getToken")
        // If the refresh gives no token, its error is mapped; a null error ends as UNKNOWN_ERROR.
        return result.token?.let { APIResult(it.exposedCopy()) } ?: APIResult(error = result.error.toIdentitySDKError())
    }

    /**
     * Unlike getToken, there is no logged-in check here; any refusal comes only from the session's
     * error.
     */
    suspend fun getConsentToken(): APIResult<ConsentToken> {
        val result = session.getConsentToken()
        return result.consentToken?.let { APIResult(it) } ?: APIResult(error = result.error.toIdentitySDKError())
    }

    /**
     * Logs the guest out: the refresh token is revoked in the background and stored data cleared.
     */
    fun logout(): APIResult<Unit> {
        if (!session.isLoggedIn()) {
            return APIResult(error = IdentitySDKError(IdentitySDKErrorCode.NOT_LOGGED_IN, "No guest is logged in."))
        }
        session.logout()
        return APIResult(Unit)
    }

    /** Sign-in or registration. */
    suspend fun launchIdentityFlow(activity: Activity, options: IdentityOptions? = null): APIResult<GuestResult> =
        launchGuestPage(activity, IdentityPage.IdentityFlow, options)

    /** The signed-in guest's profile. */
    suspend fun launchProfile(activity: Activity, options: IdentityOptions? = null): APIResult<GuestResult> =
        launchGuestPage(activity, IdentityPage.Profile, options)

    /** Asks the signed-in guest to confirm their credentials again. */
    suspend fun launchReauth(activity: Activity, options: IdentityOptions? = null): APIResult<Boolean> =
        when (val result = launchPage(activity, IdentityPage.Reauth, options)) {
            is PageOutcome.Done -> if (result.flowResult is FlowResult.ReauthSuccess) APIResult(true) else APIResult(error = result.flowResult.toIdentitySDKError())
            is PageOutcome.Refused -> APIResult(error = result.error)
        }

    /** The newsletters of a promotion. */
    suspend fun launchNewsletters(activity: Activity, promotionId: String, options: IdentityOptions? = null): APIResult<NewslettersResult> =
        when (val result = launchPage(activity, IdentityPage.Newsletters(promotionId), options)) {
            is PageOutcome.Done -> (result.flowResult as? FlowResult.NewslettersSuccess)?.let { APIResult(it.newsletters) }
                ?: APIResult(error = result.flowResult.toIdentitySDKError())
            is PageOutcome.Refused -> APIResult(error = result.error)
        }

    private suspend fun launchGuestPage(activity: Activity, page: IdentityPage, options: IdentityOptions?): APIResult<GuestResult> {
        val outcome = launchPage(activity, page, options)
        // A refused precondition is returned as is; no page was opened for it.
        if (outcome is PageOutcome.Refused) return APIResult(error = outcome.error)
        // PageOutcome has only Done and Refused, so the cast cannot fail after the check above.
        val flowResult = (outcome as PageOutcome.Done).flowResult
        return when (flowResult) {
            is FlowResult.LoginSuccess, is FlowResult.RegisterSuccess -> {
                // The page has stored the guest and token through the bridge.
                if (session.loadGuestFromStorage(outcome.eventKey)) {
                    // requireNotNull throws if the load reported success but the holder is still
                    // empty. The boolean is true only for a registration.
                    APIResult(GuestResult(requireNotNull(guestHolder.get()), flowResult is FlowResult.RegisterSuccess))
                } else {
                    APIResult(error = IdentitySDKError(IdentitySDKErrorCode.GUEST_MISSING, "The page reported success but stored no guest."))
                }
            }
            is FlowResult.ProfileSuccess -> {
                // A profile change is read back through refreshGuest under the same telemetry
                // event. The guest is never reported as newly registered.
                val refreshed = session.refreshGuest(options, outcome.eventKey)
                refreshed.guest?.let { APIResult(GuestResult(it, false)) } ?: APIResult(error = refreshed.error.toIdentitySDKError())
            }
            else -> APIResult(error = flowResult.toIdentitySDKError())
        }
    }

    /**
     * Done carries the page's result together with the API event's telemetry key, which the
     * follow-up guest load or refresh reuses. Refused carries the precondition error raised before
     * any activity starts.
     */
    private sealed class PageOutcome {
        class Done(val flowResult: FlowResult, val eventKey: TelemetryEventKey) : PageOutcome()
        class Refused(val error: IdentitySDKError) : PageOutcome()
    }

    private suspend fun launchPage(activity: Activity, page: IdentityPage, options: IdentityOptions?): PageOutcome {
        val loggedIn = session.isLoggedIn()
        // LOGGED_IN pages refuse a logged-out session, NOT_LOGGED_IN pages refuse a logged-in one,
        // and EITHER lets both through.
        when (page.loggedInRequirement) {
            LoggedInRequirement.LOGGED_IN -> if (!loggedIn) {
                return PageOutcome.Refused(IdentitySDKError(IdentitySDKErrorCode.NOT_LOGGED_IN, "The ${page.flow} page needs a logged-in guest."))
            }
            LoggedInRequirement.NOT_LOGGED_IN -> if (loggedIn) {
                return PageOutcome.Refused(IdentitySDKError(IdentitySDKErrorCode.ALREADY_LOGGED_IN, "A guest is already logged in."))
            }
            LoggedInRequirement.EITHER -> Unit
        }
        if (page is IdentityPage.Newsletters) {
            // The promotion is checked against the site configuration for the guest's age band.
            // With no guest, the band comes from a null string.
            val ageBand = com.evtetec.id.android.model.AgeBand.fromString(guestHolder.get()?.profile?.ageBand)
            if (!siteConfigHolder.hasPromotionId(ageBand, page.promotionId)) {
                return PageOutcome.Refused(IdentitySDKError(IdentitySDKErrorCode.INVALID_PROMOTION_ID, "Unknown promotion ${page.promotionId}."))
            }
        }
        val apiEventKey = telemetry.startEvent(action = EventAction.EVENT_LAUNCH_UI, info = "flow(${page.flow})", identityOptions = options)
        // The launch event shares the API event's conversation id, so the two are tied together.
        // Both keys travel to the activity as JSON.
        val launchEventKey = telemetry.startEvent(conversationId = apiEventKey.conversationId, action = EventAction.EVENT_LAUNCH_UI)
        val pending = CompletableDeferred<FlowResult>()
        // Only one launch waits at a time. A launch that is still pending is completed with
        // UserCancelled, so its caller returns instead of waiting forever.
        pendingFlow.getAndSet(pending)?.complete(FlowResult.UserCancelled(page.flow))

        val gson = GsonUtils.createStandardGson()
        val device = deviceHolder.get()
        val intent = Intent(activity, IdentityActivity::class.java)
            .putExtra(IdentityActivity.PAGE_URL, pageUrl(page))
            .putExtra(IdentityActivity.FLOW_KEY, page.flow)
            .putExtra(IdentityActivity.DEVICE_ID_KEY, device?.deviceId.orEmpty())
            .putExtra(IdentityActivity.DEVICE_GRANT_KEY, device?.assertion.orEmpty())
            .putExtra(IdentityActivity.OPTIONAL_CONFIGS, gson.toJson(options ?: IdentityOptions(null, null, null)))
            .putExtra(IdentityActivity.API_EVENT_KEY_EXTRA, gson.toJson(apiEventKey))
            .putExtra(IdentityActivity.LAUNCH_EVENT_KEY_EXTRA, gson.toJson(launchEventKey))
        // Caller-supplied flags are added on top of the intent's defaults.
        options?.overrideActivityFlagValue?.let { intent.addFlags(it) }
        activity.startActivity(intent)

        // Suspends until setFlowResult, or a newer launch, completes this deferred. Nothing here
        // bounds the wait.
        val flowResult = pending.await()
        // The slot is cleared only if it still holds this launch's deferred, so a newer launch's
        // deferred is kept.
        pendingFlow.compareAndSet(pending, null)
        stumper.i(TAG, "Flow ${page.flow} finished with $flowResult", LogCategory.UI)
        // Only the API event is finished here; the launch event's key was handed to the activity.
        telemetry.finishEvent(apiEventKey, message = "result($flowResult)")
        return PageOutcome.Done(flowResult, apiEventKey)
    }

    private fun pageUrl(page: IdentityPage): String {
        // The query carries clientId, flow and langPref. Newsletter pages also carry promotionId.
        val builder = Uri.parse(EnvironmentConfiguration.uiURL(identityConfig.environment)).buildUpon()
            .appendQueryParameter("clientId", identityConfig.clientId)
            .appendQueryParameter("flow", page.flow)
            .appendQueryParameter("langPref", identityConfig.language)
        if (page is IdentityPage.Newsletters) {
            builder.appendQueryParameter("promotionId", page.promotionId)
        }
        return builder.build().toString()
    }

    private suspend fun start(): InitializationResult {
        // The holder is set first so that the events started below are recorded through it.
        telemetryHolder.set(telemetry)
        // The install id is created and stored once, then reused on every later start.
        val installId = unsecureStorage.getOptional(IdentityTelemetry.INSTALL_ID_KEY, null, String::class.java, null)
            ?: UUID.randomUUID().toString().also {
                unsecureStorage.put(IdentityTelemetry.INSTALL_ID_KEY, it, String::class.java, null)
            }
        telemetry.sdkInstallId.set(installId)
        val eventKey = telemetry.startEvent(action = EventAction.LOG_INITIALIZE)

        // Migration runs before the loads, so the guest and the device are read from migrated
        // storage.
        migrationHandler.migrate()
        session.loadGuestFromStorage(eventKey)
        session.loadRegisteredDeviceFromStorage(eventKey)

        // initialize waits only for the site configuration. Device registration and the guest
        // refresh keep running after the event is finished.
        val siteConfig = siteConfigController.initializeSiteConfigHolder(eventKey)
        // A device is registered only when none was loaded from storage.
        if (deviceHolder.get() == null) {
            defaultScope.launch { session.registerDevice() }
        }
        if (session.isLoggedIn()) {
            defaultScope.launch { session.refreshGuest(telemetryEventKey = eventKey) }
        }
        telemetry.finishEvent(eventKey)
        return InitializationResult(siteConfig.siteConfig, siteConfig.error)
    }

    companion object {
        private const val TAG = "Identity"

        private val _state = MutableStateFlow(IdentityState.NOT_INITIALIZED)
        internal val state: StateFlow<IdentityState> = _state.asStateFlow()

        private val _logLevel = MutableStateFlow(Stumper.DEFAULT_LOG_LEVEL)
        val logLevelFlow: StateFlow<LogLevel> = _logLevel.asStateFlow()
        val logLevel: LogLevel
            get() = _logLevel.value

        @Volatile
        private var instance: Identity? = null

        fun setLogLevel(level: LogLevel) {
            _logLevel.value = level
        }

        /**
         * The initialized instance; throws before [initialize] has succeeded.
         */
        fun shared(): Identity =
            instance?.takeIf { state.value == IdentityState.READY }
                ?: throw IllegalStateException("Identity has not been initialized.")

        /**
         * Builds the SDK for [config]. A second call while initializing or ready returns at once.
         * A failed site configuration download leaves the SDK ready with the cached or no
         * configuration; only an exception makes the failure permanent.
         */
        suspend fun initialize(context: Context, config: IdentityConfig): InitializationResult {
            // Only a NOT_INITIALIZED or PERMANENT_FAILURE state may start an attempt. While
            // another attempt is INITIALIZING, instance is still null, so the call gets a result
            // with both fields null.
            if (!_state.compareAndSet(IdentityState.NOT_INITIALIZED, IdentityState.INITIALIZING) &&
                !_state.compareAndSet(IdentityState.PERMANENT_FAILURE, IdentityState.INITIALIZING)
            ) {
                return InitializationResult(instance?.siteConfigHolder?.rawSiteConfig, null)
            }
            return try {
                // Each attempt builds a new scope and a new component, so a retry after a failure
                // does not reuse the failed graph.
                val defaultScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
                DIDagger.resetComponent(context.applicationContext, config, defaultScope)
                val identity = Identity()
                DIDagger.component.inject(identity)
                val result = identity.start()
                // instance is set before the state turns READY, so shared never sees READY without
                // an instance.
                instance = identity
                _state.value = IdentityState.READY
                result
            } catch (e: Exception) {
                Stumper.e(TAG, "Initialization failed: ${e.message}", LogCategory.INITIALIZE, e)
                // A later initialize can still start over from this state, as the check above
                // allows.
                _state.value = IdentityState.PERMANENT_FAILURE
                InitializationResult(null, InternalSDKError.Error(e))
            }
        }

        /**
         * Hands the page's result to the launch call waiting for it; later results are dropped.
         */
        internal suspend fun setFlowResult(result: FlowResult) {
            // With no instance or no waiting launch, the result is discarded. complete also
            // ignores a second result for a deferred that is already completed.
            instance?.pendingFlow?.get()?.complete(result)
        }
    }
}

/**
 * Groups internal errors into public codes. For example, Server, Request and a missing consent
 * token all become SERVICE_FAILURE, and null becomes UNKNOWN_ERROR.
 */
internal fun InternalSDKError?.toIdentitySDKError(): IdentitySDKError {
    val code = when (this) {
        null -> IdentitySDKErrorCode.UNKNOWN_ERROR
        is InternalSDKError.NoConnectivity -> IdentitySDKErrorCode.NO_CONNECTION
        is InternalSDKError.NotLoggedIn, is InternalSDKError.TokenMissing -> IdentitySDKErrorCode.NOT_LOGGED_IN
        is InternalSDKError.GuestMissing -> IdentitySDKErrorCode.GUEST_MISSING
        is InternalSDKError.UserCancelled -> IdentitySDKErrorCode.USER_CANCELLED
        is InternalSDKError.Invalid -> IdentitySDKErrorCode.INVALID_VALUE
        is InternalSDKError.NotInitialized -> IdentitySDKErrorCode.INVALID_STATE
        is InternalSDKError.Request<*>, is InternalSDKError.Server, is InternalSDKError.ConsentTokenMissing,
        is InternalSDKError.IdentityDeviceMissing -> IdentitySDKErrorCode.SERVICE_FAILURE
        else -> IdentitySDKErrorCode.UNKNOWN_ERROR
    }
    // The message is the error's own toString, or "Unknown error" when there is none.
    return IdentitySDKError(code, this?.toString() ?: "Unknown error")
}

/**
 * An Error result keeps its code only when code.description equals an IdentitySDKErrorCode name;
 * otherwise the code becomes UNKNOWN_ERROR. A success result that does not fit the page lands in
 * the last branch as INVALID_STATE.
 */
internal fun FlowResult.toIdentitySDKError(): IdentitySDKError = when (this) {
    is FlowResult.UserCancelled -> IdentitySDKError(IdentitySDKErrorCode.USER_CANCELLED, "The guest left the $flow page.")
    is FlowResult.Timeout -> IdentitySDKError(IdentitySDKErrorCode.TIMED_OUT, "The page did not load in time.")
    is FlowResult.Error -> IdentitySDKError(
        IdentitySDKErrorCode.entries.firstOrNull { it.name == code.description } ?: IdentitySDKErrorCode.UNKNOWN_ERROR,
        "${category.description}: ${data.orEmpty()}"
    )
    else -> IdentitySDKError(IdentitySDKErrorCode.INVALID_STATE, "Unexpected result $this for this page.")
}
