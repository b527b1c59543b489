/*
 * Keeps an identity session in step with the remote identity and orchestration services: it
 * refreshes tokens, fetches and updates the guest, registers the device, posts marketing choices,
 * fetches consent tokens and logs out. Each network call opens a telemetry event, retries with
 * waits of 2 and 4 seconds, closes the event with a category chosen from the outcome, and wraps
 * the outcome in a result object instead of throwing. Successful guest, token and device data is
 * written to secureStorage and then read back into the in-memory guestHolder, swid and
 * registeredDeviceHolder, which isLoggedIn and buildFingerprint read. Token refreshes are shared
 * through one atomic slot, so concurrent callers wait on a single request. Clearing storage after
 * a valid login emits ON_LOGOUT on the shared event flow.
 */
package com.evtetec.id.android.session

import com.evtetec.id.android.bridge.guestKey
import com.evtetec.id.android.bridge.registeredDeviceKey
import com.evtetec.id.android.bridge.tokenKey
import com.evtetec.id.android.core.configuration.IdentityConfig
import com.evtetec.id.android.core.configuration.IdentityOptions
import com.evtetec.id.android.core.consenttoken.ConsentTokenResponse
import com.evtetec.id.android.core.deviceregistration.Fingerprint
import com.evtetec.id.android.core.deviceregistration.OsDeviceId
import com.evtetec.id.android.core.deviceregistration.RegisterIdentityDeviceResponse
import com.evtetec.id.android.core.deviceregistration.RegisteredDevice
import com.evtetec.id.android.core.deviceregistration.RegisteredDeviceHolder
import com.evtetec.id.android.core.deviceregistration.toRegisteredDevice
import com.evtetec.id.android.core.guest.GuestHolder
import com.evtetec.id.android.core.guest.GuestWrapper
import com.evtetec.id.android.core.logging.LogCategory
import com.evtetec.id.android.core.logging.Stumper
import com.evtetec.id.android.core.scalp.SiteConfigHolder
import com.evtetec.id.android.core.state.IdentityEvent
import com.evtetec.id.android.core.swid.SWID
import com.evtetec.id.android.core.token.ERRORS_REQUIRING_LOGOUT
import com.evtetec.id.android.core.token.RefreshTokenErrorResponseVariant
import com.evtetec.id.android.core.token.Token
import com.evtetec.id.android.core.token.TokenResponse
import com.evtetec.id.android.dependencyinjection.DIDagger
import com.evtetec.id.android.error.InternalSDKError
import com.evtetec.id.android.error.TelemetryErrorCategory
import com.evtetec.id.android.error.TelemetryErrorCode
import com.evtetec.id.android.model.InlineNewsletterDetail
import com.evtetec.id.android.network.IdentityProviderService
import com.evtetec.id.android.network.MarketingStatus
import com.evtetec.id.android.network.NetworkErrorResponse
import com.evtetec.id.android.network.NetworkResponse
import com.evtetec.id.android.network.OrchestrationResponse
import com.evtetec.id.android.network.OrchestrationService
import com.evtetec.id.android.network.UpdateGuestRequestBody
import com.evtetec.id.android.network.UpdateMarketingRequestBody
import com.evtetec.id.android.network.revokeRefreshToken
import com.evtetec.id.android.storage.LocalStorage
import com.evtetec.id.android.telemetry.EventAction
import com.evtetec.id.android.telemetry.Telemetry
import com.evtetec.id.android.telemetry.TelemetryEventKey
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject
import kotlin.math.pow
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * Implements Session. Every collaborator is field-injected from the DIDagger component when the
 * object is constructed, so no method may run before the init block has finished.
 */
class IdentitySession : Session {

    @Inject
    internal lateinit var swid: SWID

    @Inject
    internal lateinit var stumper: Stumper

    @Inject
    internal lateinit var identityConfig: IdentityConfig

    @Inject
    internal lateinit var identityProviderService: IdentityProviderService

    @Inject
    internal lateinit var orchestrationService: OrchestrationService

    /**
     * Holds the fingerprint, the token, the guest, the registered device and the legacy device id;
     * clearLocalStorage removes only the keys in it that contain the client id.
     */
    @Inject
    internal lateinit var secureStorage: LocalStorage

    /**
     * Only read here, for the install id that buildFingerprint puts into the fingerprint's OS
     * device id list.
     */
    @Inject
    internal lateinit var unsecureStorage: LocalStorage

    @Inject
    internal lateinit var telemetry: Telemetry

    @Inject
    internal lateinit var siteConfigHolder: SiteConfigHolder

    @Inject
    internal lateinit var guestHolder: GuestHolder

    @Inject
    internal lateinit var registeredDeviceHolder: RegisteredDeviceHolder

    /**
     * Runs the shared refresh job, so the job belongs to this scope and not to whichever caller
     * started it; a caller that is cancelled while awaiting stops waiting but does not stop the
     * refresh for the others.
     */
    @Inject
    internal lateinit var refreshTokenScope: CoroutineScope

    /**
     * Used for fire-and-forget work that the non-suspending logout and clearLocalStorage cannot
     * wait on: the refresh-token revocation and the ON_LOGOUT emission.
     */
    @Inject
    internal lateinit var defaultScope: CoroutineScope

    /**
     * Null while no refresh is running, otherwise the single Deferred that every concurrent
     * refreshToken caller awaits. It is only changed with compareAndSet or by close.
     */
    private val refreshTokenJob = AtomicReference<Deferred<TokenResult>?>(null)

    init {
        // The lateinit fields are unset until this call returns; reading any of them earlier
        // throws UninitializedPropertyAccessException.
        DIDagger.component.inject(this)
    }

    companion object {
        /**
         * Log tag taken from the class's simple name.
         */
        private val TAG: String = IdentitySession::class.java.simpleName

        /**
         * Storage Keys
         */
        const val FINGERPRINT_KEY = "fingerprint"
        /**
         * The older device id. buildFingerprint sends it in upper case, and a successful
         * registerDevice deletes it, so later fingerprints carry a null deviceId.
         */
        const val LEGACY_DEVICEID_KEY = "device-id"
    }

    /**
     * Created with no replay and no extra buffer, so an ON_LOGOUT emitted while nothing is
     * collecting is dropped, and a collector that subscribes later never sees earlier events.
     */
    private val _eventFlow = MutableSharedFlow<IdentityEvent>()
    /**
     * Exposes a read-only view, so only this class can emit.
     */
    override val eventFlow: SharedFlow<IdentityEvent>
        get() = _eventFlow.asSharedFlow()

    /**
     * Cancels a refresh that is running and empties the slot. Callers already suspended in await
     * on that job get a CancellationException instead of a TokenResult, and the next refreshToken
     * builds a fresh job.
     */
    override fun close() {
        refreshTokenJob.get()?.let {
            it.cancel()
        }
        refreshTokenJob.set(null)
    }

    // region Session

    /**
     * Refreshes the guest's token. Concurrent callers share the single refresh job that is in progress.
     *
     * @param telemetryEventKey The telemetry conversation for this request.
     * @param sourceEventInfo Information about the source of the request.
     * @return [TokenResult]
     */
    override suspend fun refreshToken(
        telemetryEventKey: TelemetryEventKey?,
        sourceEventInfo: String?
    ): TokenResult {
        // Merges concurrent refreshes. For example, if A and B call at once, A's compareAndSet
        // wins and starts its job, B's loses, and both await A's job and receive the same
        // TokenResult.
        stumper.d(TAG, "Attempting to refresh token")

        // Every call builds a job, but it is LAZY, so a job that loses the race below never runs
        // its body and is just cancelled.
        val newRefreshTokenJob = refreshTokenJob(telemetryEventKey, sourceEventInfo)
        // True only for the caller that found the slot empty and installed its own job.
        val wasJobSet = refreshTokenJob.compareAndSet(null, newRefreshTokenJob)
        // The slot can be emptied between the compareAndSet and this read, by close or by a
        // finishing caller; in that case the caller gets an Unhandled error instead of waiting on
        // nothing.
        val activeRefreshTokenJob =
            refreshTokenJob.get() ?: return TokenResult(
                null,
                InternalSDKError.Unhandled
            )
        // Only the owner starts the shared job; a lazy job does nothing until start or await is
        // called on it.
        if (wasJobSet) {
            Stumper.i(TAG, "Starting job to refresh token ")
            activeRefreshTokenJob.start()
        } else {
            Stumper.i(
                TAG,
                "Refresh token in progress, waiting for original refresh token call result"
            )
            // Drops this caller's unused job so it can never start later.
            newRefreshTokenJob.cancel()
        }
        // Suspends until the shared job finishes; if close cancelled it, this throws instead of
        // returning.
        val result = activeRefreshTokenJob.await()
        Stumper.d(TAG, "Cleaning up refresh token job")
        // Every caller that awaited clears the slot once its result arrives, if the slot still
        // holds this job. A refresh started after that builds a new request instead of reusing
        // the finished result.
        refreshTokenJob.compareAndSet(activeRefreshTokenJob, null)
        return result
    }

    /**
     * Builds the lazily started job that requests a new token, retrying while [shouldRetryRefreshToken] allows it.
     */
    private fun refreshTokenJob(
        telemetryEventKey: TelemetryEventKey?,
        sourceEventInfo: String?
    ): Deferred<TokenResult> {
        // The body runs once per shared refresh, so it opens one telemetry event and makes one
        // sequence of requests no matter how many callers are waiting.
        return refreshTokenScope.async(start = CoroutineStart.LAZY) {
            Stumper.d(TAG, "Starting refresh token job")
            // The telemetry conversation and source come from the caller whose job won; other
            // waiting callers' keys are not recorded here.
            val completedTelemetryEventKey = telemetry.startEvent(
                telemetryEventKey?.conversationId,
                EventAction.SERVICE_REFRESH_TOKEN,
                sourceEventInfo
            )
            // The refresh token is read when the job body runs, not when the job is built, so it
            // reflects the guest in memory at start time.
            val refreshToken = guestHolder.get()?.token?.refreshToken

            val refreshTokenResult =
                if (refreshToken != null) {
                    // Request a refresh_token grant.
                    stumper.d(TAG, "Enqueueing refresh call")

                    // Local function so each retry resends exactly the same grant with the same
                    // refresh token and client id.
                    suspend fun requestRefresh() = identityProviderService.refreshToken(
                        telemetryEventKey?.transactionId,
                        telemetryEventKey?.conversationId,
                        headerAttributionTags = null,
                        identityConfig.clientId,
                        "refresh_token",
                        refreshToken
                    )

                    // Counts retries only; the first request is not counted.
                    var numTries = 0
                    var response = requestRefresh()

                    // At most two retries, three requests in all. Unlike the other calls in this
                    // class, this loop retries on any failure that shouldRetryRefreshToken
                    // accepts, not only on NoConnectivity, and that check may log the user out and
                    // end the loop.
                    while (numTries < 2 && shouldRetryRefreshToken(completedTelemetryEventKey, response)) {
                        // Waits 2^(numTries+1) seconds: 2 s before the first retry, then 4 s
                        // before the second.
                        delay(2.0.pow((numTries + 1).toDouble())
                            .toDuration(DurationUnit.SECONDS))

                        numTries++
                        response = requestRefresh()
                    }

                    // Only the last response counts; earlier failed attempts are not reported.
                    when (response) {
                        is NetworkResponse.Success -> {
                            stumper.d(TAG, "refreshToken // onResponseSuccess")

                            // New token, updates guest.
                            val token = processNewToken(response.body)
                            // The new token is written to storage before the guest is rebuilt,
                            // because loadGuestFromStorage builds the guest from the stored token
                            // rather than from this local value.
                            saveTokenToStorage(token, completedTelemetryEventKey)

                            // Fails when the stored guest is missing or has no profile swid. The
                            // new token is already saved in that case, but the caller gets
                            // GuestMissing and no token.
                            if (loadGuestFromStorage(completedTelemetryEventKey)) {
                                TokenResult(
                                    token,
                                    null
                                )
                            } else {
                                TokenResult(
                                    null,
                                    InternalSDKError.GuestMissing
                                )
                            }
                        }

                        is NetworkResponse.Failure -> {
                            // The failure carries the service's error and HTTP code through
                            // unchanged, so callers can inspect them.
                            stumper.e(TAG, "refreshToken // onResponseFailure")

                            TokenResult(
                                null,
                                response.error,
                                response.code
                            )
                        }
                    }
                } else { // There is no refresh token present
                    // Happens when there is no guest, no token or no refresh token in memory; no
                    // request is sent.
                    Stumper.e(TAG, "A refreshToken call was made but we are missing the current refresh token")

                    TokenResult(
                        null,
                        InternalSDKError.TokenMissing
                    )
                }

            // Picks the telemetry outcome from the error. Every error other than NoConnectivity
            // and TokenMissing, including GuestMissing and server rejections, is reported as an
            // unexpected service response.
            when (refreshTokenResult.error) {
                null -> {
                    telemetry.finishEvent(completedTelemetryEventKey)
                }
                is InternalSDKError.NoConnectivity -> {
                    telemetry.finishEvent(
                        completedTelemetryEventKey,
                        TelemetryErrorCategory.ERROR_CATEGORY_CLIENT_FAILURE,
                        TelemetryErrorCode.ERROR_CODE_NO_CONNECTION,
                        refreshTokenResult.errorHttpCode.toString()
                    )
                }
                is InternalSDKError.TokenMissing -> {
                    telemetry.finishEvent(
                        completedTelemetryEventKey,
                        TelemetryErrorCategory.ERROR_CATEGORY_FAILURE_BY_DESIGN,
                        TelemetryErrorCode.ERROR_CODE_MISSING_TOKEN,
                        "missing(refreshToken)"
                    )
                }
                else -> {
                    telemetry.finishEvent(
                        completedTelemetryEventKey,
                        TelemetryErrorCategory.ERROR_CATEGORY_SERVICE_INTERACTION_ERROR,
                        TelemetryErrorCode.ERROR_CODE_UNEXPECTED_RESPONSE,
                        refreshTokenResult.errorHttpCode.toString()
                    )
                }
            }

            // The async block's value, which every awaiting caller receives.
            refreshTokenResult
        }
    }

    /**
     * Returns the users current [Identity] guest status.
     *
     * @param identityOptions The identity options params bundle.
     * @param telemetryEventKey The telemetry conversation for this request.
     * @return [ServiceGuestResult] sealed class representing the possible results
     */
    override suspend fun refreshGuest(
        identityOptions: IdentityOptions?,
        telemetryEventKey: TelemetryEventKey?
    ): ServiceGuestResult {
        // Each request reuses the ids of the telemetry event started below, so all retries belong
        // to one event.
        stumper.d(TAG, "Refreshing Guest", LogCategory.GUEST)
        val completedTelemetryEventKey = telemetry.startEvent(
            telemetryEventKey?.conversationId,
            EventAction.SERVICE_REFRESH_GUEST,
            identityOptions = identityOptions
        )
        stumper.d(TAG, "Enqueueing refreshGuest call")

        // Sends the current swid, the legacy-mapped client id and the reporting value encoded by
        // the identity options.
        suspend fun requestGuest() = orchestrationService.refreshGuest(
            completedTelemetryEventKey.transactionId,
            completedTelemetryEventKey.conversationId,
            identityOptions?.generateReportingValueBase64String(),
            identityConfig.legacyMappedClientId,
            swid.get()
        )

        var numTries = 0
        var response = requestGuest()

        // Only NoConnectivity is retried here, at most twice, after 2 s and then 4 s; any other
        // failure is returned after the first attempt.
        while (numTries < 2 && response is NetworkResponse.Failure && response.error == InternalSDKError.NoConnectivity) {
            delay(2.0.pow((numTries + 1).toDouble())
                .toDuration(DurationUnit.SECONDS))

            numTries++
            response = requestGuest()
        }

        when (response) {
            is NetworkResponse.Success -> {
                // The body is cast to an orchestration response whose data may be null even on an
                // HTTP success; that case is treated as a missing guest.
                val guestWrapper = (response.body as OrchestrationResponse<*>).data as GuestWrapper?

                return if (guestWrapper != null) {
                    stumper.d(TAG, "refreshGuest // onResponseSuccess", LogCategory.GUEST)
                    // Saving and then loading puts the new guest data together with the stored
                    // token into guestHolder and swid.
                    saveGuestToStorage(guestWrapper, completedTelemetryEventKey)
                    loadGuestFromStorage(completedTelemetryEventKey)
                    telemetry.finishEvent(
                        completedTelemetryEventKey,
                        message = "httpstatus(${response.code})"
                    )

                    // Returns whatever guestHolder holds after the load. When the load finds no
                    // stored token or no swid, the holder keeps its earlier value.
                    ServiceGuestResult(guestHolder.get(), null)
                } else {
                    telemetry.finishEvent(
                        completedTelemetryEventKey,
                        TelemetryErrorCategory.ERROR_CATEGORY_SERVICE_INTERACTION_ERROR,
                        TelemetryErrorCode.ERROR_CODE_MISSING_GUEST,
                        "missing(guest), httpstatus(${response.code})"
                    )

                    // An empty success is reported as GuestMissing, with the HTTP code recorded in
                    // telemetry.
                    ServiceGuestResult(null, InternalSDKError.GuestMissing)
                }
            }
            is NetworkResponse.Failure -> {
                telemetry.finishEvent(
                    completedTelemetryEventKey,
                    TelemetryErrorCategory.ERROR_CATEGORY_SERVICE_INTERACTION_ERROR,
                    TelemetryErrorCode.ERROR_CODE_UNEXPECTED_RESPONSE,
                    "httpstatus(${response.code})"
                )

                // Passes the service error through; the stored guest is left as it was.
                return ServiceGuestResult(null, response.error)
            }
        }
    }

    /**
     * Registers a device and optional swid.
     *
     * @return [RegisterDeviceResult] sealed class representing the possible results
     */
    override suspend fun registerDevice(): RegisterDeviceResult {
        // Builds and stores a fingerprint, loads any stored registered device, then registers with
        // or without the swid depending on login state.
        stumper.d(TAG, "Register Device Start")

        // A null conversation id is passed, so this event is not tied to any caller's telemetry
        // conversation.
        val completedTelemetryEventKey = telemetry.startEvent(
            null,
            EventAction.SERVICE_REGISTER_DEVICE
        )

        // Build the fingerprint
        val criteria = buildFingerprint()

        // Store the fingerprint
        secureStorage.put(
            FINGERPRINT_KEY,
            criteria,
            Fingerprint::class.java,
            null
        )

        // Retrieve the registeredDevice data from storage.
        loadRegisteredDeviceFromStorage()

        // isLoggedIn checks token validity, so a guest whose token has expired is registered
        // through the no-swid call.
        val response = if (isLoggedIn()) {
            orchestrationService.registerDevice(
                completedTelemetryEventKey.transactionId,
                completedTelemetryEventKey.conversationId,
                null,
                identityConfig.legacyMappedClientId,
                swid.get(),
                criteria
            )
        } else {
            orchestrationService.registerDeviceNoSwid(
                completedTelemetryEventKey.transactionId,
                completedTelemetryEventKey.conversationId,
                null,
                identityConfig.legacyMappedClientId,
                criteria
            )
        }

        when (response) {
            is NetworkResponse.Success -> {
                // A success whose data is null falls to the device-missing branch below.
                val deviceResponse =
                    (response.body as OrchestrationResponse<*>).data as RegisterIdentityDeviceResponse?

                return if (deviceResponse != null) {
                    stumper.d(TAG, "registerDevice // onResponseSuccess")
                    telemetry.finishEvent(
                        completedTelemetryEventKey,
                        message = "httpstatus(${response.code})"
                    )
                    // Stores the device in the holder and in secure storage, then deletes the
                    // legacy device id so it is not sent again.
                    saveRegisteredDevice(deviceResponse.toRegisteredDevice(), completedTelemetryEventKey)
                    secureStorage.remove(LEGACY_DEVICEID_KEY)

                    RegisterDeviceResult(deviceResponse.toRegisteredDevice(), null)
                } else {
                    telemetry.finishEvent(
                        completedTelemetryEventKey,
                        TelemetryErrorCategory.ERROR_CATEGORY_FAILURE_BY_DESIGN,
                        TelemetryErrorCode.ERROR_CODE_DEVICE_NOT_FOUND,
                        "httpstatus(${response.code})"
                    )
                    // Only the stored copy is removed; registeredDeviceHolder keeps whatever was
                    // loaded earlier in this call.
                    removeRegisteredDeviceFromStorage(completedTelemetryEventKey)

                    RegisterDeviceResult(null, InternalSDKError.IdentityDeviceMissing)
                }
            }
            is NetworkResponse.Failure -> {
                // A network failure also deletes the stored device, and telemetry records it as a
                // device-not-found failure.
                removeRegisteredDeviceFromStorage(completedTelemetryEventKey)
                telemetry.finishEvent(
                    completedTelemetryEventKey,
                    TelemetryErrorCategory.ERROR_CATEGORY_FAILURE_BY_DESIGN,
                    TelemetryErrorCode.ERROR_CODE_DEVICE_NOT_FOUND,
                    "httpstatus(${response.code})"
                )

                return RegisterDeviceResult(null, response.error)
            }
        }
    }

    /**
     * Updates the users current [Identity] guest status.
     *
     * @param guestUpdates The fields being updated on the guest.
     * @param identityOptions Additional options that are necessary to send with the data to identity (i.e. reportingSource)
     * @return [ServiceGuestResult] sealed class representing the possible results
     */
    override suspend fun updateGuest(
        guestUpdates: UpdateGuestRequestBody,
        identityOptions: IdentityOptions?,
        telemetryEventKey: TelemetryEventKey?
    ): ServiceGuestResult {
        // Posts guestUpdates for the current swid and, on success, stores and reloads the returned
        // guest exactly as refreshGuest does.
        stumper.d(TAG, "Attempting to update guest")
        val completedTelemetryEventKey = telemetry.startEvent(
            telemetryEventKey?.conversationId,
            EventAction.SERVICE_UPDATE_GUEST,
            identityOptions = identityOptions
        )

        // guestUpdates and the options are captured, so every retry sends the same body.
        suspend fun requestUpdate() = orchestrationService.updateGuest(
            completedTelemetryEventKey.transactionId,
            completedTelemetryEventKey.conversationId,
            identityOptions?.generateReportingValueBase64String(),
            identityConfig.legacyMappedClientId,
            swid.get(),
            guestUpdates
        )

        var numTries = 0
        var response = requestUpdate()

        // Retries only on NoConnectivity, at most twice, after 2 s and then 4 s.
        while (numTries < 2 && response is NetworkResponse.Failure && response.error == InternalSDKError.NoConnectivity) {
            delay(2.0.pow((numTries + 1).toDouble())
                .toDuration(DurationUnit.SECONDS))

            numTries++
            response = requestUpdate()
        }

        when (response) {
            is NetworkResponse.Success -> {
                val guestWrapper = (response.body as OrchestrationResponse<*>).data as GuestWrapper?

                return if (guestWrapper != null) {
                    stumper.d(TAG, "updateGuest // onResponseSuccess")
                    saveGuestToStorage(guestWrapper, completedTelemetryEventKey)
                    // The load result is ignored; the returned guest is whatever guestHolder holds
                    // afterwards.
                    loadGuestFromStorage(completedTelemetryEventKey)
                    telemetry.finishEvent(
                        completedTelemetryEventKey,
                        message = "httpstatus(${response.code})"
                    )

                    ServiceGuestResult(guestHolder.get(), null)
                } else {
                    telemetry.finishEvent(
                        completedTelemetryEventKey,
                        TelemetryErrorCategory.ERROR_CATEGORY_SERVICE_INTERACTION_ERROR,
                        TelemetryErrorCode.ERROR_CODE_MISSING_GUEST,
                        "missing(guest), httpstatus(${response.code})"
                    )

                    ServiceGuestResult(null, InternalSDKError.GuestMissing)
                }
            }
            is NetworkResponse.Failure -> {
                telemetry.finishEvent(
                    completedTelemetryEventKey,
                    TelemetryErrorCategory.ERROR_CATEGORY_SERVICE_INTERACTION_ERROR,
                    TelemetryErrorCode.ERROR_CODE_UNEXPECTED_RESPONSE,
                    "httpstatus(${response.code})"
                )

                return ServiceGuestResult(null, response.error)
            }
        }
    }

    /**
     * @param updateDetails The fields being updated on the marketing details.
     * @param identityOptions Additional options that are necessary to send with the data to identity (i.e. reportingSource)
     * @return [MarketingResult] sealed class representing the possible results
     */
    override suspend fun updateMarketing(
        updateDetails: InlineNewsletterDetail,
        identityOptions: IdentityOptions?,
        telemetryEventKey: TelemetryEventKey?
    ): MarketingResult {
        // Sends newsletter and disclosure choices and reports only success or error; the response
        // body is not read.
        stumper.d(TAG, "Attempting to update marketing")
        val completedTelemetryEventKey = telemetry.startEvent(
            telemetryEventKey?.conversationId,
            EventAction.SERVICE_UPDATE_MARKETING,
            identityOptions = identityOptions
        )

        // The body is built once, before any retry, so the country code and consents are fixed for
        // all attempts.
        val body = getNewsletterBodyForLoggedOutUser(updateDetails, identityOptions)

        // No swid is sent, so the request is the same whether or not a user is logged in.
        suspend fun requestMarketing() = orchestrationService.updateMarketing(
            completedTelemetryEventKey.transactionId,
            completedTelemetryEventKey.conversationId,
            identityOptions?.generateReportingValueBase64String(),
            identityConfig.legacyMappedClientId,
            body
        )

        var numTries = 0
        var response = requestMarketing()

        while (numTries < 2 && response is NetworkResponse.Failure && response.error == InternalSDKError.NoConnectivity) {
            delay(2.0.pow((numTries + 1).toDouble())
                .toDuration(DurationUnit.SECONDS))

            numTries++
            response = requestMarketing()
        }

        when (response) {
            is NetworkResponse.Success -> {
                stumper.d(TAG, "updateMarketing // onResponseSuccess")
                telemetry.finishEvent(
                    completedTelemetryEventKey,
                    message = "httpstatus(${response.code})"
                )

                // A null error means success.
                return MarketingResult(null)
            }
            is NetworkResponse.Failure -> {
                telemetry.finishEvent(
                    completedTelemetryEventKey,
                    TelemetryErrorCategory.ERROR_CATEGORY_SERVICE_INTERACTION_ERROR,
                    TelemetryErrorCode.ERROR_CODE_UNEXPECTED_RESPONSE,
                    "httpstatus(${response.code})"
                )

                return MarketingResult(response.error)
            }
        }
    }

    /**
     * Returns a consent token given identity options.
     *
     * @param telemetryEventKey The telemetry conversation for this request.
     * @return Consent token along with any errors
     */
    override suspend fun getConsentToken(
        telemetryEventKey: TelemetryEventKey?,
        identityOptions: IdentityOptions?
    ): ConsentTokenResult {
        // Fetches a consent token for the current swid. Errors are also appended to the caller's
        // telemetry key when one is given.
        stumper.d(TAG, "Getting consent Token")
        val completedTelemetryEventKey = telemetry.startEvent(
            telemetryEventKey?.conversationId,
            EventAction.SERVICE_CONSENT_TOKEN,
            identityOptions = identityOptions
        )

        // This call uses clientId, while the other orchestration calls use legacyMappedClientId.
        suspend fun requestConsent() = orchestrationService.getConsentToken(
            completedTelemetryEventKey.transactionId,
            completedTelemetryEventKey.conversationId,
            identityOptions?.generateReportingValueBase64String(),
            identityConfig.clientId,
            swid.get()
        )

        var numTries = 0
        var response = requestConsent()

        // Retries only on NoConnectivity, at most twice, after 2 s and then 4 s.
        while (numTries < 2 && response is NetworkResponse.Failure && response.error == InternalSDKError.NoConnectivity) {
            delay(2.0.pow((numTries + 1).toDouble())
                .toDuration(DurationUnit.SECONDS))

            numTries++
            response = requestConsent()
        }

        when (response) {
            is NetworkResponse.Success -> {
                // Data may be null on an HTTP success; that is reported as ConsentTokenMissing.
                val consentTokenResponse = (response.body as OrchestrationResponse<*>).data as ConsentTokenResponse?

                return if (consentTokenResponse != null) {
                    stumper.d(TAG, "getConsentToken // onResponseSuccess")
                    telemetry.finishEvent(
                        completedTelemetryEventKey,
                        message = "httpstatus(${response.code})"
                    )

                    ConsentTokenResult(consentTokenResponse.toConsentToken(), null)
                } else {
                    telemetry.finishEvent(
                        completedTelemetryEventKey,
                        TelemetryErrorCategory.ERROR_CATEGORY_SERVICE_INTERACTION_ERROR,
                        TelemetryErrorCode.ERROR_CODE_MISSING_CONSENT_TOKEN,
                        "httpstatus(${response.code})"
                    )

                    // Besides closing this call's own event, copies the failure codes onto the
                    // caller's conversation key so the caller's flow records why it failed.
                    if (telemetryEventKey != null) {
                        telemetry.appendCodes(
                            telemetryEventKey,
                            TelemetryErrorCategory.ERROR_CATEGORY_SERVICE_INTERACTION_ERROR,
                            TelemetryErrorCode.ERROR_CODE_MISSING_CONSENT_TOKEN,
                            "missing(consentToken)"
                        )
                    }

                    ConsentTokenResult(
                        null,
                        InternalSDKError.ConsentTokenMissing
                    )
                }
            }
            is NetworkResponse.Failure -> {
                telemetry.finishEvent(
                    completedTelemetryEventKey,
                    TelemetryErrorCategory.ERROR_CATEGORY_SERVICE_INTERACTION_ERROR,
                    TelemetryErrorCode.ERROR_CODE_UNEXPECTED_RESPONSE,
                    "httpstatus(${response.code})"
                )

                // Same copying for a network failure, without a message.
                if (telemetryEventKey != null) {
                    telemetry.appendCodes(
                        telemetryEventKey,
                        TelemetryErrorCategory.ERROR_CATEGORY_SERVICE_INTERACTION_ERROR,
                        TelemetryErrorCode.ERROR_CODE_UNEXPECTED_RESPONSE
                    )
                }

                return ConsentTokenResult(
                    null,
                    response.error
                )
            }
        }
    }

    /**
     * Returns a fingerprint.
     */
    override fun buildFingerprint(): Fingerprint {
        // The install id is lower-cased and becomes the fingerprint's only OS device id. If
        // storage has no install id, the entry is still sent, with a null value.
        val unsecureOsDeviceId = OsDeviceId(
            value = unsecureStorage.getOptional(
                "sdk_install_id_key",
                null,
                String::class.java,
                null
            )?.lowercase(),
            type = "sdk.install.id"
        )

        val osDeviceIds = listOf(unsecureOsDeviceId)
        // Upper-cased legacy id, or null once registerDevice has removed it.
        val secureDeviceId = secureStorage.getOptional(
            LEGACY_DEVICEID_KEY,
            null,
            String::class.java,
            null
        )?.uppercase()

        // The client id is upper-cased with the default locale, while the swid below uses
        // Locale.ROOT.
        val fingerprint = Fingerprint(
            clientId = identityConfig.clientId.uppercase(),
            deviceId = secureDeviceId,
            osDeviceId = osDeviceIds
        )

        // The swid is attached only while the token is valid, so anonymous fingerprints carry no
        // swid.
        if (isLoggedIn()) {
            fingerprint.swid = swid.get().uppercase(Locale.ROOT)
        } else {
            Stumper.d(
                TAG,
                "BuildFingerprint Fingerprint generated for anonymous user"
            )
        }

        return fingerprint
    }

    /**
     * Clears the stored session data. If Identity was previously logged in, generates an anonymous SWID and emits
     * an ON_LOGOUT event.
     */
    override fun clearLocalStorage(telemetryEventKey: TelemetryEventKey?) {
        // Clears the guest in memory and every secure-storage entry whose key contains the client
        // id; after a real login it also switches to an anonymous swid and announces the logout.
        stumper.d(TAG, "Clearing local storage")
        // The positional null and false arguments are passed to telemetry as they stand.
        val completedTelemetryEventKey = telemetry.startEvent(
            telemetryEventKey?.conversationId,
            EventAction.LOG_CLEAR_STORAGE,
            null,
            null,
            null,
            false
        )
        // Captured before the guest is cleared, because isLoggedIn reads guestHolder and would
        // report false afterwards.
        val isLoggedInCurrently = isLoggedIn()

        guestHolder.set(null)
        // Matches by substring. Keys that do not contain the client id, such as FINGERPRINT_KEY
        // and LEGACY_DEVICEID_KEY unless the client id happens to appear inside them, remain in
        // storage.
        val clearResult =
            secureStorage.getAll().keys.filter { key ->
                key.contains(identityConfig.clientId)
            }
        // The event closes before the removals run, with the list of matched keys as its message.
        telemetry.finishEvent(
            completedTelemetryEventKey,
            message = "clearResult($clearResult)"
        )
        clearResult.forEach {
            secureStorage.remove(it)
        }

        // Without a valid token beforehand, the swid is kept and no ON_LOGOUT is emitted.
        if (isLoggedInCurrently) {
            swid.generateAnonymousSWID()

            // emit suspends, so it is launched, and the emission may happen after this method has
            // returned.
            defaultScope.launch {
                _eventFlow.emit(IdentityEvent.ON_LOGOUT)
            }
        }
    }

    /**
     * Logs the current user out of Identity, then clears local storage.
     */
    override fun logout(telemetryEventKey: TelemetryEventKey?, identityOptions: IdentityOptions?) {
        // Revokes the refresh token in the background and clears local state right away; a caller
        // that is not logged in only gets a not-logged-in code, and the rest still runs.
        stumper.d(TAG, "Logging out")
        if (!isLoggedIn() && telemetryEventKey != null) {
            telemetry.appendCodes(
                telemetryEventKey,
                TelemetryErrorCategory.ERROR_CATEGORY_FAILURE_BY_DESIGN,
                TelemetryErrorCode.ERROR_CODE_NOT_LOGGED_IN,
                "notloggedin"
            )
        }

        // Revoke the refresh token in the background.
        guestHolder.get()?.token?.refreshToken?.let { refreshToken ->
            defaultScope.launch {
                // The refresh token was captured above, so the revocation still has it after
                // clearLocalStorage below empties guestHolder.
                val completedTelemetryEventKey = telemetry.startEvent(
                    telemetryEventKey?.conversationId,
                    EventAction.SERVICE_LOGOUT,
                    identityOptions = identityOptions
                )
                suspend fun revoke() = revokeRefreshToken(
                    identityProviderService,
                    completedTelemetryEventKey.transactionId,
                    completedTelemetryEventKey.conversationId,
                    identityOptions?.generateReportingValueBase64String(),
                    identityConfig.clientId,
                    refreshToken
                )

                var numTries = 0
                var response = revoke()

                // Retries only on NoConnectivity, at most twice, after 2 s and then 4 s.
                while (numTries < 2 && response is NetworkResponse.Failure && response.error == InternalSDKError.NoConnectivity) {
                    delay(2.0.pow((numTries + 1).toDouble())
                        .toDuration(DurationUnit.SECONDS))

                    numTries++
                    response = revoke()
                }

                // A failed revocation is only noted in telemetry; local state is cleared either
                // way and the caller is never told.
                if (response is NetworkResponse.Failure) {
                    telemetry.appendCodes(
                        completedTelemetryEventKey,
                        TelemetryErrorCategory.ERROR_CATEGORY_SERVICE_INTERACTION_ERROR,
                        TelemetryErrorCode.ERROR_CODE_UNEXPECTED_RESPONSE
                    )
                    stumper.d(TAG, "Error encountered while logging out")
                }

                telemetry.finishEvent(completedTelemetryEventKey)
            }
        }

        // Runs without waiting for the launched revocation, so local logout does not depend on the
        // network.
        clearLocalStorage(telemetryEventKey)
    }

    /**
     * Returns whether the current guest holds a valid token.
     */
    override fun isLoggedIn(): Boolean {
        stumper.d(TAG, "Retrieving isLoggedIn status")
        // False when there is no guest, no token, or a token that isValid rejects.
        return guestHolder.get()?.token?.isValid() ?: false
    }
    // endregion

    // region Private
    /**
     * Will load the guest and token from secure storage and set it locally.
     *
     * @param telemetryEventKey The telemetry conversation for this request.
     */
    override fun loadGuestFromStorage(telemetryEventKey: TelemetryEventKey?): Boolean {
        // Rebuilds the guest from the stored token and guest wrapper. It is used after every save
        // so the in-memory guest always matches storage.
        stumper.d(TAG, "Loading Guest from storage")
        val token = secureStorage.getOptional(
            tokenKey(identityConfig),
            null,
            Token::class.java,
            telemetryEventKey
        )
        val guestWrapper = secureStorage.getOptional(
            guestKey(identityConfig),
            null,
            GuestWrapper::class.java,
            telemetryEventKey
        )

        // All three must be present. If any is missing, guestHolder and swid stay unchanged and
        // the method returns false.
        if (token != null &&
            guestWrapper != null &&
            guestWrapper.oneIdGuest?.profile?.swid != null
        ) {
            // Combines the stored guest wrapper with the separately stored token.
            val guest = guestWrapper.toGuest(token)
            guestHolder.set(guest)
            // The smart cast is possible because the null check above covered oneIdGuest, profile
            // and swid.
            swid.set(guestWrapper.oneIdGuest.profile.swid)
            return true
        }
        return false
    }

    /**
     * Will load the registered device from secure storage and set it locally.
     */
    override fun loadRegisteredDeviceFromStorage(eventKey: TelemetryEventKey?): Boolean {
        // Copies a stored device into registeredDeviceHolder; on a miss the holder is left
        // unchanged and an error is logged.
        stumper.d(TAG, "Retrieving registeredDevice from storage")
        val registeredDevice = secureStorage.getOptional(
            registeredDeviceKey(identityConfig),
            null,
            RegisteredDevice::class.java,
            eventKey
        )

        if (registeredDevice != null) {
            registeredDeviceHolder.set(registeredDevice)
            return true
        }
        stumper.e(TAG, "Error retrieving registeredDevice from storage")
        return false
    }

    /**
     * Will return the region of the current guest, its detected country code, or the detected country from the
     * site config.
     *
     * @return A country code string.
     */
    private fun getCountryCode(): String? {
        // Falls back in order. For example, with no region and a detected country "CA" it returns
        // "CA"; with neither it returns the site config's detected country, which may also be
        // null.
        val profile = guestHolder.get()?.profile
        return profile?.region
            ?: profile?.countryCodeDetected
            ?: siteConfigHolder.detectedCountry
    }

    /**
     * Will build the UpdateMarketingRequestBody for a Logged out user.
     *
     * @param buDetails An InlineNewsletterDetail object containing all marketing fields.
     * @param options The IdentityOptions object containing all IdentityOptions fields.
     * @return The UpdateMarketingRequestBody object for a logged out users marketing request.
     */
    private fun getNewsletterBodyForLoggedOutUser(buDetails: InlineNewsletterDetail, options: IdentityOptions?): UpdateMarketingRequestBody {
        // Each marketing entry becomes a code and checked pair; a null marketing list stays null.
        val newsletters = buDetails.marketing?.map { MarketingStatus(it.code, it.checked) }
        // Keeps only disclosures whose requiresActiveConsent is exactly false and drops null
        // codes. For items flagged false, true and null, only the first code is sent.
        val disclosures = buDetails.legal
            ?.filter { it.requiresActiveConsent == false }
            ?.mapNotNull { it.disclosureCode }
        // A missing email becomes an empty string and a missing country becomes "US".
        return UpdateMarketingRequestBody(
            buDetails.email ?: "",
            getCountryCode() ?: "US",
            newsletters,
            disclosures,
            buDetails.campaignId,
            options?.reportingSource
        )
    }

    /**
     * Decides whether a refresh token request should be retried. Logs out when the error requires it.
     *
     * @param response The result from an API request.
     * @return Boolean answering the question, "Should I retry the API request?".
     */
    private fun shouldRetryRefreshToken(
        telemetryEventKey: TelemetryEventKey?,
        response: NetworkResponse<*, *>
    ): Boolean {
        // A success never retries. A failure retries unless its request error carries a code that
        // requires logout; in that case the user is logged out and retrying stops.
        return when (response) {
            is NetworkResponse.Success -> false
            is NetworkResponse.Failure -> {
                if (response.error is InternalSDKError.Request<*>) {
                    // Reads the code from the first error entry of whichever of the three error
                    // body shapes came back; other shapes yield null and are retried.
                    val errorCode = when (val data = (response.error as InternalSDKError.Request<*>).data) {
                        is NetworkErrorResponse -> data.error
                        is OrchestrationResponse<*> -> data.errors?.get(0)?.extensions?.code
                        is RefreshTokenErrorResponseVariant -> data.error?.errors?.get(0)?.code
                        else -> null
                    }

                    // Codes are lower-cased with Locale.ROOT before the lookup, so the match
                    // ignores case.
                    if (errorCode?.lowercase(Locale.ROOT) in ERRORS_REQUIRING_LOGOUT) {
                        // Logging out here also launches a revocation of the same refresh token
                        // and clears storage, and the failed refresh result is returned to the
                        // callers.
                        logout(telemetryEventKey)
                        return false
                    }
                }

                // Every other failure, including no connectivity and server errors, is retried.
                true
            }
        }
    }

    /**
     * Converts the given [TokenResponse] to a [Token].
     *
     * @param response TokenResponse from a successful post call to the Token service.
     * @return The new [Token].
     */
    private fun processNewToken(response: TokenResponse): Token {
        // The conversion is done by TokenResponse.toToken.
        return response.toToken()
    }

    /**
     * Will save the guestWrapper to secure storage.
     *
     * @param guestWrapper An optional [GuestWrapper] that represents the chosen guest.
     * @param eventKey The telemetry conversation for this request.
     */
    private fun saveGuestToStorage(
        guestWrapper: GuestWrapper?,
        eventKey: TelemetryEventKey? = null
    ) {
        // A null wrapper is only logged; nothing is stored or removed.
        stumper.d(TAG, "Saving guest to storage")

        if (guestWrapper != null) {
            secureStorage.put(
                guestKey(identityConfig),
                guestWrapper,
                GuestWrapper::class.java,
                eventKey
            )
        } else {
            stumper.e(TAG, "Attempt to save a null guest.")
        }
    }

    /**
     * Internal, not private; a null token is only logged, and the previously stored token stays.
     */
    internal fun saveTokenToStorage(token: Token?, eventKey: TelemetryEventKey? = null) {
        stumper.d(TAG, "Saving token to storage")

        if (token != null) {
            secureStorage.put(
                tokenKey(identityConfig),
                token,
                Token::class.java,
                eventKey
            )
        } else {
            stumper.e(TAG, "Attempt to save a null token.")
        }
    }

    /**
     * Will save the registeredDevice to secure storage.
     *
     * @param registeredDevice A [RegisteredDevice] that represents the chosen device.
     * @param eventKey The telemetry conversation for this request.
     */
    private fun saveRegisteredDevice(
        registeredDevice: RegisteredDevice,
        eventKey: TelemetryEventKey? = null
    ) {
        // Updates the holder before storage, so the in-memory device changes even if the write
        // does not persist.
        stumper.d(TAG, "Saving registeredDevice to storage")

        // Set the registeredDevice locally.
        registeredDeviceHolder.set(registeredDevice)

        // Save the registeredDevice to storage.
        secureStorage.put(
            registeredDeviceKey(identityConfig),
            registeredDevice,
            RegisteredDevice::class.java,
            eventKey
        )
    }

    /**
     * Will remove the registered device from storage.
     *
     * @param eventKey The telemetry conversation for this request.
     */
    private fun removeRegisteredDeviceFromStorage(eventKey: TelemetryEventKey? = null) {
        // Removes only the stored copy; registeredDeviceHolder is not cleared.
        stumper.d(TAG, "Removing registeredDevice from storage")
        secureStorage.remove(registeredDeviceKey(identityConfig), eventKey)
    }
    // endregion
}
