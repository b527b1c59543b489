/*
 * Starts a headless consent SDK for the current profile identity and publishes the consent status
 * of each group through a relay. Identity changes are paired as previous and current, then
 * combined with one SDK instance and a shared AtomicReference of SdkState. For each pair a start
 * is built: a plain SDK start, or, once started, a remote preferences lookup that renames or
 * restarts the profile. Callbacks move the shared state between INITIAL, STARTING and STARTED, and
 * that state picks the path for the next identity. UI flows wait for the first started instance,
 * then show or dismiss SDK screens.
 */
package com.evtetec.libmarketingprivacy

import android.app.Activity
import android.app.Application
import androidx.preference.PreferenceManager
import com.jakewharton.rxrelay2.BehaviorRelay
import com.lansano.otpublishers.headless.Public.DataModel.OTProfileSyncParams
import com.lansano.otpublishers.headless.Public.DataModel.OTRenameProfileParams
import com.lansano.otpublishers.headless.Public.DataModel.OTSdkParams
import com.lansano.otpublishers.headless.Public.DataModel.OTUXParams
import com.lansano.otpublishers.headless.Public.OTCallback
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.Public.Response.OTResponse
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.MaybeEmitter
import io.reactivex.MaybeSource
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleSource
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Provider
import unnamed.AdConfigProvider
import unnamed.AdLoadError
import unnamed.OneTrustConfig
import com.evtetec.libmarketingprivacy.ConsentEventListener
import unnamed.ConsentGroup
import unnamed.ConsentStatus
import unnamed.Courier
import unnamed.ErrorStateHolder
import unnamed.ObservableAdapter
import unnamed.ObservableCombiner
import unnamed.PlaybackSettings2
import unnamed.PrivacyIntents
import unnamed.ProfileIdentity
import unnamed.RetryWithDelay
import unnamed.SchedulerProvider
import unnamed.SdkHolder
import unnamed.SdkHolders
import unnamed.bearerToken

/**
 * Consent manager that handles SDK initialization, status updates and consent flows.
 */
class OneTrustConsentManager(
    application: Application,
    private val config: OneTrustConfig,
    private val oneTrustApi: OneTrustApi,
    private val loggerProvider: Provider<Courier>,
    private val scheduler: Scheduler = SchedulerProvider.io()
) : AdConfigProvider {

    /**
     * Holds the latest consent settings and replays it to new subscribers. It is filled by
     * publishState on success and by handleInitError with the default error state.
     */
    private val stateRelay: BehaviorRelay<PlaybackSettings2> = BehaviorRelay.create()
    /**
     * Read only for the stored privacy string keys returned by getUsPrivacyString and
     * getTcfAdditionalConsent.
     */
    private val preferences = PreferenceManager.getDefaultSharedPreferences(application)
    /**
     * Emits SDK instances that finished a start. Empty holders emitted while a start is pending
     * are filtered out.
     */
    val sdkStatusStream: Observable<OTPublishersHeadlessSDK>

    init {

        // Deferred so the SDK instance and its state reference are built when the combined stream
        // is subscribed, not in the constructor.
        val initialSdk: Observable<Pair<OTPublishersHeadlessSDK, AtomicReference<SdkState>>> =
            Observable.defer { createInitialState(application) }

        // For identities A then B, scan yields (null,null), (null,A), (A,B). skip(1) drops the
        // seed, so the current identity is never null, which the checkNotNull in buildStatusStream
        // relies on.
        val profileChanges: Observable<Pair<ProfileIdentity?, ProfileIdentity?>> =
            config.identities()
                .distinctUntilChanged()
                .scan<Pair<ProfileIdentity?, ProfileIdentity?>>(null to null) { pair, identity ->
                    combineConsent(pair, identity)
                }
                .skip(1)

        // switchMap disposes a pending start when a new identity arrives. replay(1).autoConnect(1)
        // connects upstream on the first subscriber and shares one upstream run with later ones.
        sdkStatusStream = ObservableCombiner.combineLatest(initialSdk, profileChanges) { sdk, identities ->
            Pair(sdk, identities)
        }.switchMap { pair ->
            buildStatusStream(application, pair)
        }.replay(1).autoConnect(1).filter { hasSdkInstance(it) }.map { it.value }
    }

    /**
     * Pairs a new SDK instance with state INITIAL in a single emission.
     */
    private fun createInitialState(
        application: Application
    ): ObservableSource<Pair<OTPublishersHeadlessSDK, AtomicReference<SdkState>>> = ObservableAdapter.adapt(
        Observable.just(
            OTPublishersHeadlessSDK(application) to AtomicReference(SdkState.INITIAL)
        )
    )

    /**
     * Shifts the old current identity into the previous slot.
     */
    private fun combineConsent(
        pair: Pair<ProfileIdentity?, ProfileIdentity?>,
        identity: ProfileIdentity
    ): Pair<ProfileIdentity?, ProfileIdentity?> =
        pair.second to identity

    private fun hasSdkInstance(holder: SdkHolder): Boolean = holder.value != null

    /**
     * True only for a move from a known identity without a token to one with a token, e.g. (id,
     * null) then (id2, "t").
     */
    private fun hasNewAuth(
        previous: ProfileIdentity?,
        current: ProfileIdentity
    ): Boolean = previous != null && previous.authToken == null && current.authToken != null

    private fun buildStatusStream(
        application: Application,
        pair: Pair<Pair<OTPublishersHeadlessSDK, AtomicReference<SdkState>>, Pair<ProfileIdentity?, ProfileIdentity?>>
    ): Observable<SdkHolder> {
        val sdk = pair.first.first
        val mutexRef = pair.first.second
        val previousIdentity = pair.second.first
        val currentIdentity = checkNotNull(pair.second.second)

        // The remote lookup is taken only when the SDK already finished a start and a token just
        // appeared. Any other case, including a pending start, does a plain start.
        val single = if (mutexRef.get() == SdkState.STARTED && hasNewAuth(previousIdentity, currentIdentity)) {
            oneTrustApi.dataSubjectsPreferences(
                "ONETRUST_APP_ID",
                currentIdentity.id,
                bearerToken(checkNotNull(currentIdentity.authToken))
            ).flatMap { subjectsPreferences: OneTrustApi.OneTrustSubjectsPreferences ->
                renameProfileOrStart(sdk, currentIdentity, mutexRef, subjectsPreferences)
            }
        } else Single.create<SdkHolder> { emitter -> startSdkWithCallback(sdk, currentIdentity, mutexRef, emitter) }

        // doOnSubscribe runs again on each retry, so the state is STARTING during every attempt.
        // On error the default error state is published, then RetryWithDelay resubscribes.
        // startWith emits an empty holder first, which the filter in init drops.
        return single
            .doOnSubscribe { mutexRef.set(SdkState.STARTING) }
            .flatMapObservable { sdk: SdkHolder -> publishStateVoid(sdk) }
            .doOnError { handleInitError(it) }
            .retryWhen(RetryWithDelay(application, 250L))
            .startWith(SdkHolders.empty())
    }

    private fun renameProfileOrStart(
        sdk: OTPublishersHeadlessSDK,
        profileIdentity: ProfileIdentity?,
        reference: AtomicReference<SdkState>,
        subjectsPreferences: OneTrustApi.OneTrustSubjectsPreferences
    ): SingleSource<SdkHolder> {
        // With no stored preferences for the subject, the existing profile is renamed to the new
        // id. Otherwise the SDK is started with profile sync for that identity.
        return if (subjectsPreferences.preferences.isEmpty()) {
            Single.create<SdkHolder> { emitter ->
                renameProfile(sdk, checkNotNull(profileIdentity), reference, emitter)
            }
        } else Single.create<SdkHolder> { emitter ->
            startSdkWithProfile(sdk, profileIdentity, reference, emitter)
        }
    }

    private fun startSdkWithProfile(
        sdk: OTPublishersHeadlessSDK,
        identity: ProfileIdentity?,
        reference: AtomicReference<SdkState>,
        emitter: SingleEmitter<SdkHolder>
    ) {
        // A null identity throws inside Single.create, and RxJava delivers that to the emitter as
        // an error.
        startSdk(sdk, checkNotNull(identity), createInitCallback(reference, sdk, emitter))
    }


    private fun renameProfile(
        sdk: OTPublishersHeadlessSDK,
        identity: ProfileIdentity,
        reference: AtomicReference<SdkState>,
        emitter: SingleEmitter<SdkHolder>
    ) {
        sdk.renameProfile(
            OTRenameProfileParams.OTRenameProfileParamsBuilder.newInstance()
                .setNewProfileID(identity.id)
                .setIdentifierType(identity.type)
                .build(),
            createInitCallback(reference, sdk, emitter)
        )
    }

    private fun startSdkWithCallback(
        sdk: OTPublishersHeadlessSDK,
        profileIdentity: ProfileIdentity?,
        reference: AtomicReference<SdkState>,
        emitter: SingleEmitter<SdkHolder>
    ) {
        startSdk(sdk, checkNotNull(profileIdentity), createInitCallback(reference, sdk, emitter))
    }

    /**
     * Emits the holder at once, then writes the consent state on the scheduler. The Completable
     * adds no items, so only the holder is emitted before completion.
     */
    private fun publishStateVoid(sdk: SdkHolder): Observable<SdkHolder> {
        val instance = sdk.value
        // Without an SDK instance there is no state to publish
        val completable = instance?.let { Completable.fromAction { publishState(it) } } ?: Completable.complete()
        return completable
            .subscribeOn(scheduler)
            .toObservable<SdkHolder>()
            .startWith(sdk)
    }

    private fun publishState(sdk: OTPublishersHeadlessSDK) = stateRelay.accept(buildPreferences(sdk))

    private fun handleInitError(error: Throwable) = stateRelay.accept(ErrorStateHolder.getDefault())

    private fun dismissUi(activity: MarketingPrivacyActivity, sdk: OTPublishersHeadlessSDK) = sdk.dismissUI(activity)

    /**
     * The isDisposed checks drop results for a start that switchMap has already replaced. Success
     * sets STARTED, which enables the token path in buildStatusStream.
     */
    private fun createInitCallback(
        reference: AtomicReference<SdkState>,
        sdk: OTPublishersHeadlessSDK,
        emitter: SingleEmitter<SdkHolder>
    ): OTCallback {
        return object : OTCallback {
            override fun onSuccess(response: OTResponse) {
                if (emitter.isDisposed) return

                reference.set(SdkState.STARTED)
                emitter.onSuccess(SdkHolders.of(sdk))
            }

            override fun onFailure(response: OTResponse) {
                if (emitter.isDisposed) return

                // Reset to INITIAL so a later identity change takes the plain start path.
                reference.set(SdkState.INITIAL)
                // For example, message "x" and code 3 give "x - Error code: 3".
                val error = Throwable(response.responseMessage + " - Error code: " + response.responseCode)
                loggerProvider.get().send(
                    AdLoadError(
                        "Failed to initialize OneTrust SDK",
                        error
                    )
                )
                // The error reaches doOnError and retryWhen in buildStatusStream.
                emitter.onError(error)
            }
        }
    }

    private fun showPreferenceCenter(activity: MarketingPrivacyActivity, sdk: OTPublishersHeadlessSDK) = sdk.showPreferenceCenterUI(activity)

    /**
     * Completes empty when every SDK view is dismissed, after finishing the activity. Succeeds
     * with the SDK when choices are confirmed. Only the first terminal event counts.
     */
    private fun dismissalMaybe(activity: MarketingPrivacyActivity, sdk: OTPublishersHeadlessSDK): MaybeSource<OTPublishersHeadlessSDK> {
        return Maybe.create<OTPublishersHeadlessSDK> { emitter: MaybeEmitter<OTPublishersHeadlessSDK> ->
            sdk.addEventListener(activity, object : ConsentEventListener() {
                override fun allSDKViewsDismissed(interactionType: String?) {
                    activity.finish()
                    if (!emitter.isDisposed) {
                        emitter.onComplete()
                    }
                }

                override fun onPreferenceCenterConfirmChoices() {
                    if (!emitter.isDisposed) {
                        emitter.onSuccess(sdk)
                    }
                }
            })
        }
    }

    /**
     * Opens the privacy screen with the intent from PrivacyIntents.
     */
    fun launchPrivacyActivity(activity: Activity) = activity.startActivity(PrivacyIntents.create(activity))

    private fun startSdk(
        sdk: OTPublishersHeadlessSDK,
        profileIdentity: ProfileIdentity,
        callback: OTCallback
    ) = sdk.startSDK(
        config.getStorageLocation(),
        config.getDomain(),
        config.getLanguageCode(),
        buildSdkParams(profileIdentity),
        callback
    )

    /**
     * The country code is set only when non-null. Profile sync is always enabled with the
     * identity's id and type, and the auth token is added only when present.
     */
    private fun buildSdkParams(profileIdentity: ProfileIdentity): OTSdkParams {
        val sdkParams = OTSdkParams.SdkParamsBuilder.newInstance()
        if (config.getCountryCode() != null) sdkParams.setOTCountryCode(config.getCountryCode())
        val profileBuilder = OTProfileSyncParams.OTProfileSyncParamsBuilder.newInstance()
            .setSyncProfile("true")
            .setIdentifier(profileIdentity.id)
            .setIdentifierType(profileIdentity.type)
        if (profileIdentity.authToken != null) profileBuilder.setSyncProfileAuth(profileIdentity.authToken)
        val uxParamsBuilder = OTUXParams.OTUXParamsBuilder.newInstance()
            .setOTSDKTheme(config.getTheme().value)
            .build()

        // The profile is created if missing, and the theme value comes from config.
        return sdkParams
            .shouldCreateProfile("true")
            .setProfileSyncParams(profileBuilder.build())
            .setOTUXParams(uxParamsBuilder)
            .build()
    }

    private fun consentStatusFor(
        sdk: OTPublishersHeadlessSDK,
        group: ConsentGroup
    ): ConsentStatus = sdk.getConsentStatusForGroupId(group.id).toConsentStatus()

    /**
     * skipUntil drops relay values until this subscription sees a started SDK instance. The
     * subscription also starts the SDK stream if it is not yet connected.
     */
    fun observeStatus(): Observable<PlaybackSettings2> = stateRelay.skipUntil(sdkStatusStream).distinctUntilChanged()

    private fun functionalConsent(sdk: OTPublishersHeadlessSDK): ConsentStatus =
        consentStatusFor(sdk, ConsentGroup.FUNCTIONAL)

    private fun performanceConsent(sdk: OTPublishersHeadlessSDK): ConsentStatus =
        consentStatusFor(sdk, ConsentGroup.PERFORMANCE)

    /**
     * Argument order must match the PlaybackSettings2 constructor. The six lookups query the SDK
     * one after another.
     */
    private fun buildPreferences(sdk: OTPublishersHeadlessSDK): PlaybackSettings2 = PlaybackSettings2(
        strictlyNecessaryConsent(sdk),
        performanceConsent(sdk),
        functionalConsent(sdk),
        targetingConsent(sdk),
        socialMediaConsent(sdk),
        consentJavascript(sdk)
    )

    private fun socialMediaConsent(sdk: OTPublishersHeadlessSDK): ConsentStatus =
        consentStatusFor(sdk, ConsentGroup.SOCIAL_MEDIA)

    private fun strictlyNecessaryConsent(sdk: OTPublishersHeadlessSDK): ConsentStatus =
        consentStatusFor(sdk, ConsentGroup.STRICTLY_NECESSARY)

    private fun targetingConsent(sdk: OTPublishersHeadlessSDK): ConsentStatus =
        consentStatusFor(sdk, ConsentGroup.TARGETING)

    /**
     * Waits for the first started instance, so it does not finish until a start has succeeded.
     */
    fun dismissSdkUi(activity: MarketingPrivacyActivity): Completable = sdkStatusStream.firstOrError()
        .doOnSuccess { sdk: OTPublishersHeadlessSDK -> dismissUi(activity, sdk) }
        .ignoreElement()

    /**
     * Republishes the consent state only when choices are confirmed. A dismissal without
     * confirming completes without publishing.
     */
    fun showPreferenceCenterFlow(activity: MarketingPrivacyActivity): Completable = sdkStatusStream.firstOrError()
        .doOnSuccess { sdk: OTPublishersHeadlessSDK -> showPreferenceCenter(activity, sdk) }
        .flatMapMaybe { sdk: OTPublishersHeadlessSDK -> dismissalMaybe(activity, sdk) }
        .observeOn(scheduler)
        .doOnSuccess { sdk: OTPublishersHeadlessSDK -> publishState(sdk) }
        .ignoreElement()

    /**
     * Maps SDK group codes, for example 1 to OPT_IN, -1 to SDK_NOT_INITIALIZED and 2 to ERROR.
     */
    private fun Int.toConsentStatus(): ConsentStatus = when (this) {
        0 -> ConsentStatus.OPT_OUT
        1 -> ConsentStatus.OPT_IN
        -1 -> ConsentStatus.SDK_NOT_INITIALIZED
        else -> ConsentStatus.ERROR
    }

    private fun consentJavascript(sdk: OTPublishersHeadlessSDK): String? {
        val javascript = sdk.otConsentJSForWebView
        // Null or blank script gives null. "abc" gives "javascript:abc".
        return javascript?.takeUnless(String::isBlank)?.let { "javascript:$it" }
    }

    override fun getUsPrivacyString(): String {
        // Returns an empty string when the key is missing.
        return preferences.getString("IABUSPrivacy_String", "") ?: ""
    }

    /**
     * Returns the first status seen within five seconds. On timeout or any error, it returns the
     * default error state instead of failing.
     */
    override fun getSubjectPreferences(): Single<PlaybackSettings2> = observeStatus()
        .take(1)
        .firstOrError()
        .timeout(5L, TimeUnit.SECONDS)
        .onErrorReturnItem(ErrorStateHolder.getDefault())

    override fun getTcfAdditionalConsent(): String {
        return preferences.getString("IABTCF_AddtlConsent", "") ?: ""
    }

    /**
     * INITIAL before any start and after a failed one, STARTING while an attempt runs, and STARTED
     * after a successful callback.
     */
    enum class SdkState {
        INITIAL,
        STARTING,
        STARTED
    }
}
