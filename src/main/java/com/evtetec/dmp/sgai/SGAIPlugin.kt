package com.evtetec.dmp.sgai

import android.annotation.SuppressLint
import android.content.Context
import androidx.annotation.VisibleForTesting
import com.evtetec.dmp.PlaybackSessionState
import com.evtetec.dmp.sgai.amp.AMPProvider
import com.evtetec.dmp.sgai.amp.Asset
import com.evtetec.dmp.sgai.amp.AssetSession
import com.evtetec.dmp.sgai.amp.BreakSession
import com.evtetec.dmp.sgai.amp.Interstitial
import com.evtetec.dmp.sgai.amp.InterstitialController
import com.evtetec.dmp.sgai.amp.InterstitialSession
import com.evtetec.dmp.sgai.amp.PlaybackSession
import com.evtetec.dmp.sgai.amp.StreamSessionInfo
import com.evtetec.dmp.sgai.amp.data.AssetSubType
import com.evtetec.dmp.sgai.amp.data.AssetTimelineManager
import com.evtetec.dmp.sgai.amp.data.Break
import com.evtetec.dmp.sgai.amp.data.DateRange
import com.evtetec.dmp.sgai.amp.data.InterstitialType
import com.evtetec.dmp.sgai.amp.data.Marker
import com.evtetec.dmp.sgai.amp.data.Playhead
import com.evtetec.dmp.sgai.amp.data.TimelineMarker
import com.evtetec.dmp.sgai.beacon.BeaconHandler
import com.evtetec.dmp.sgai.ext.addTimelineMarker
import com.evtetec.dmp.sgai.ext.nextGreaterOrEqual
import com.evtetec.dmp.sgai.ext.orEmpty
import com.evtetec.dmp.sgai.ext.orZero
import com.evtetec.dmp.sgai.ext.previousLessOrEqual
import com.evtetec.dmp.sgai.ext.removeTimelineMarker
import com.evtetec.dmp.sgai.ext.safeEndMS
import com.evtetec.dmp.sgai.ext.toQoePodPosition
import com.evtetec.dmp.sgai.model.AllowedCreative
import com.evtetec.dmp.sgai.model.InternalAsset
import com.evtetec.dmp.sgai.model.InternalInsertionPoint
import com.evtetec.dmp.sgai.model.RemotePod
import com.evtetec.dmp.sgai.nettype.NetTypeProvider
import com.evtetec.dmp.sgai.nettype.NetTypeProviderImpl
import com.evtetec.dmp.sgai.pause.PauseAdController
import com.evtetec.dmp.sgai.pause.PauseAdPodResolved
import com.evtetec.dmp.sgai.pause.PauseAdSession
import com.evtetec.dmp.sgai.pause.PauseCreativeStoppedArgs
import com.evtetec.dmp.sgai.pcs.SgaiConfig
import com.evtetec.dmp.sgai.service.AdTracker
import com.evtetec.dmp.sgai.service.RemoteAdResolver
import com.evtetec.dmp.sgai.util.AdsLogger
import com.evtetec.dmp.sgai.util.AssetUrlConverter
import com.evtetec.dmp.sgai.util.AssetUrlConverterImpl
import com.evtetec.dmp.sgai.util.MelToDmpConverter
import com.evtetec.dmp.sgai.util.RecipeParserImpl
import com.jalvivik.androidmediaplugin.playio.InsertionUrlInfo
import com.jalnovo.sdk.pqoe.models.AdErrorData
import com.jalnovo.sdk.pqoe.models.AdPodData
import com.jalnovo.sdk.pqoe.models.AdPodFetchedEventArgs
import com.jalnovo.sdk.pqoe.models.AdPodPlacement
import com.jalnovo.sdk.pqoe.models.AdPodRequestedEventArgs
import com.jalnovo.sdk.pqoe.models.ApplicationContext
import com.jalnovo.sdk.pqoe.models.ErrorLevel
import com.jalnovo.sdk.pqoe.models.NonFatalPlaybackErrorEventArgs
import com.jalnovo.sdk.pqoe.models.PodPosition
import com.jalnovo.sdk.pqoe.models.QoePlaybackError
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import java.lang.ref.WeakReference
import org.joda.time.DateTime
import unnamed.Recipe

/**
 * onLiveBreakSeekWithSkip runs at most once per skipBreaksCrossedForLive call that skips a break.
 */
class SGAIPlugin(context: Context, private var onLiveBreakSeekWithSkip: () -> Unit = {}) {

    val ampProvider = AMPProvider()
    private val applicationContext: Context = context.applicationContext

    internal var liveAdSkipOnSeekEnabled = false
        private set
    private var interstitialController: InterstitialController? = null
    private var playbackSession: PlaybackSession? = null

    private val ampProviderDisposable = CompositeDisposable()

    @VisibleForTesting
    internal var interstitialManager: InterstitialManager? = null
        private set
    private var gracePeriodHandler: GracePeriodHandler? = null
    private var adTracker: AdTracker? = null
    private var beaconHandler: BeaconHandler? = null
    // Set when a VOD interstitial resolves during grace, and consumed on grace exit or player
    // exit.
    private var resolvedButNotConsumedInterstitial: InterstitialSession? = null

    /**
     * Current asset and asset timeline manager
     */
    @VisibleForTesting
    internal var currentAssetInfo: Pair<Asset, AssetTimelineManager>? = null

    private val recipeParser = RecipeParserImpl()
    private val netTypeProvider: NetTypeProvider = NetTypeProviderImpl(applicationContext)

    private val interstitialControllerDisposables = CompositeDisposable()

    @VisibleForTesting
    internal val playbackSessionListener = PlaybackSessionListener(this)

    @VisibleForTesting
    internal val gracePeriodValidator: GracePeriodValidator = GracePeriodValidatorImpl()
    private val playbackSessionDisposables = CompositeDisposable()

    private var sgaiConfig: SgaiConfig = SgaiConfig()

    private val assetDisposable = CompositeDisposable()
    private val componentDisposables = CompositeDisposable()
    private var beaconUA: String? = null

    private var isEAC3Enabled: Boolean = false
    // Set by handleQueuedSeek; cleared on interstitial end and component rebuild.
    private var isQueueSeekPending: Boolean = false
    private val assetUrlConverter: AssetUrlConverter = AssetUrlConverterImpl()
    private var insertionURLInfo: InsertionUrlInfo? = null
    private var allowedCreatives: List<String> = emptyList()
    private var isISCPEnabled: Boolean = false
    private var pauseAdController: PauseAdController? = null

    private var pauseAdSession: PauseAdSession? = null
    // Cached by playBreakFromPosition, consumed by scheduleBreak, and cleared on break end and
    // release.
    private var seekTargetPosition: Long? = null

    private fun addAssetMarkers(interstitialId: String, asset: InternalAsset, session: AssetSession) {
        addMarkersFor(interstitialId, asset, session, "AssetSession addMarker ")
    }

    private fun addBreakAssetMarkers(breakId: String, asset: InternalAsset, session: AssetSession) {
        addMarkersFor(breakId, asset, session, "Break AssetSession addMarker ")
    }

    private fun addMarkersFor(
        id: String,
        asset: InternalAsset,
        session: AssetSession,
        logPrefix: String
    ) {
        asset.trackings.forEachIndexed { index, tracking ->
            beaconHandler?.generateMarkerBeaconId(id, asset, tracking, index)?.let { markerBeaconId ->
                beaconHandler?.cacheMarkerBeacons(markerBeaconId, tracking.urls)
                when (tracking.eventType) {
                    AdConst.AssetBeaconEvent.ASSET_FIRST_QUARTILE.value -> {
                        // Quartile times are truncated fractions of the asset duration. A 30000
                        // duration gives markers at 7500, 15000 and 22500.
                        val time = (asset.duration * 0.25F).toLong()
                        Marker(markerBeaconId, time)
                    }
                    AdConst.AssetBeaconEvent.ASSET_MIDPOINT.value -> {
                        val time = (asset.duration * 0.5F).toLong()
                        Marker(markerBeaconId, time)
                    }
                    AdConst.AssetBeaconEvent.ASSET_THIRD_QUARTILE.value -> {
                        val time = (asset.duration * 0.75F).toLong()
                        Marker(markerBeaconId, time)
                    }
                    else -> null
                }?.let { marker ->
                    session.addMarker(marker)
                    AdsLogger.d { "$logPrefix$marker" }
                }
            }
        }
    }

    /**
     * Needs to be called before stream is loaded in the video player. This will
     * ensure that the plugin will initialize before the stream is loaded.
     */
    internal fun beforeStreamLoaded(insertionURLInfo: InsertionUrlInfo, recipe: Recipe, sessionInfo: StreamSessionInfo) {
        this.insertionURLInfo = insertionURLInfo
        initComponents(recipe, sessionInfo.playbackSessionId, sessionInfo.initialAvailId)
    }

    private fun initComponents(recipe: Recipe, playbackSessionId: String, initialAvailId: String) {
        // Drops the grace-period and pause subscriptions of the previous components before new
        // ones are made.
        componentDisposables.clear()
        isQueueSeekPending = false

        val isAdDisabled = !sgaiConfig.enabled
        val remoteAdResolver = RemoteAdResolver.create(sgaiConfig)

        // The old controller is released before any new one is made, so at most one exists.
        releasePauseAdController()

        // Pause ads are set up only for VOD with a non-empty ad server. isLive() reports false
        // while no playback session is held.
        recipe.adSession?.pauseUrl?.let { adServer ->
            val vodAdServer = if (isLive() || adServer.isEmpty()) null else adServer

            vodAdServer?.let {
                pauseAdController = PauseAdController(
                    vodAdServerUrl = vodAdServer,
                    remoteAdResolver = remoteAdResolver,
                    netTypeProvider = netTypeProvider,
                    pausePodLeadTimeMs = sgaiConfig.pauseRequestLeadTimeMs,
                    pauseGracePeriodMs = sgaiConfig.pauseGracePeriodMs,
                    canPlayPauseAd = {
                        allowedCreatives.contains(AllowedCreative.DXC_PAUSE_BASE.type) ||
                            allowedCreatives.contains(AllowedCreative.DXC_PAUSE_EXPANDABLE.type)
                    },
                    controllerActive = {
                        interstitialController?.let { controller ->
                            controller.activeBreak != null || controller.activeInterstitial != null
                        } ?: false
                    }
                )
                // Assigned just above.
                subscribePauseAdControllerEvents(pauseAdController!!)
            }
        }

        interstitialManager = InterstitialManager(
            recipeParser,
            remoteAdResolver,
            recipe,
            sgaiConfig.podResolveLeadTimeMs,
            isAdDisabled,
            isISCPEnabled,
            recipe.adSession,
            this,
            netTypeProvider,
            sgaiConfig.enableLiveDAI,
            initialAvailId
        )
        // Beacon failures go to the pause session while a pause pod is current, and otherwise to
        // the interstitial controller as ad beacon errors.
        val tracker = AdTracker.create(
            netTypeProvider,
            isLive(),
            beaconUA ?: "",
            playbackSessionId,
            sgaiConfig
        ) { request, errorMessage ->
            val currentPauseAdPod = pauseAdController?.currentPauseAdPod

            if (currentPauseAdPod != null) {
                pauseAdSession?.reportPauseBeaconFailure(request, errorMessage)
            } else {
                interstitialController?.reportBeaconError(
                    request,
                    AdErrorData(errorMessage, QoePlaybackError.adBeaconError)
                )
            }
        }
        beaconHandler = BeaconHandler(tracker)
        adTracker = tracker
        gracePeriodHandler = GracePeriodHandler(sgaiConfig.gracePeriodMs)

        // isAdDisabled() reads the manager built just above, so it reflects this call's config.
        if (!this.isAdDisabled()) {
            gracePeriodHandler?.onGracePeriodExit()
                ?.let { observable ->
                    observable.subscribeBy(onError = ::logGracePeriodExitError, onNext = ::handleGracePeriodExit)
                }
                ?.let { disposable ->
                    componentDisposables.add(disposable)
                }
        }

        // Subscribes only if init supplied a pause session. These subscriptions join
        // componentDisposables and end at the next rebuild.
        subscribePauseCreativeSessionEvents()
    }

    private fun logGracePeriodExitError(error: Throwable) {
        AdsLogger.e(error) { error.message ?: "" }
    }

    private fun isAdDisabled(): Boolean {
        return interstitialManager?.isAdDisabled ?: false
    }

    private fun onBreakSessionEnded(breakSession: BreakSession) {
        AdsLogger.d { "onBreakSessionEnded, $breakSession" }

        // Break ends always report false for the grace flag.
        beaconHandler?.onInterstitialEnded(breakSession.breakData.id, false)
        clearBreakSession(breakSession)
        // A cached seek target dies with the break so it cannot start the next one.
        seekTargetPosition = null
    }

    private fun onExitPlayer() {
        AdsLogger.d { "onExitPlayer" }
        resolvedButNotConsumedInterstitial = null
        releasePauseAdController()
        releasePlaybackSession()
        releaseInterstitialController()
    }

    private fun onGracePeriodExit(position: Long) {
        AdsLogger.d { "onGracePeriodExit position = $position" }

        resolvedButNotConsumedInterstitial?.let { session ->
            val interstitial = session.interstitial
            AdsLogger.d { "onGracePeriodExit interstitial = $interstitial" }

            interstitial.resolvePositionMs?.let { resolvedPosition ->
                val validExit = resolvedPosition < position && position <= interstitial.startPositionMs
                if (validExit) {
                    interstitialManager?.insertionPointMap?.get(interstitial.id)?.let { insertionPoint ->
                        prepareAndNotifyAssets(session, insertionPoint)
                    }
                }
                // Cleared whether or not assets were delivered, but only when a resolve position
                // exists.
                resolvedButNotConsumedInterstitial = null
            }
        }
    }

    private fun onInterstitialControllerRetrieved(interstitialController: InterstitialController) {
        AdsLogger.d { "onInterstitialControllerRetrieved, $interstitialController" }
        // Drops the previous controller's resolve subscriptions before holding the new one.
        releaseInterstitialController()
        this.interstitialController = interstitialController

        interstitialControllerDisposables.add(
            interstitialController.resolveInterstitial.subscribeBy(
                onError = ::logInterstitialResolveError,
                onNext = ::resolveInterstitialSession
            )
        )
        interstitialControllerDisposables.add(
            interstitialController.resolveBreak.subscribeBy(
                onError = ::logBreakResolveErrorFor,
                onNext = ::resolveBreakSession
            )
        )
    }

    private fun logInterstitialResolveError(error: Throwable) {
        AdsLogger.e(error) { error.message ?: "" }
    }

    private fun logBreakResolveErrorFor(error: Throwable) {
        AdsLogger.e(error) { error.message ?: "" }
    }

    private fun onInterstitialIsEnabledChanged(interstitialSession: InterstitialSession) {
        AdsLogger.d { "onInterstitialIsEnabledChanged, ${interstitialSession.isEnabled}" }

        // Only midrolls carry timeline markers.
        if (InterstitialType.Midroll == interstitialSession.interstitial.type) {
            if (interstitialSession.isEnabled) {
                playbackSession?.addTimelineMarker(interstitialSession)
            } else {
                playbackSession?.removeTimelineMarker(interstitialSession)
            }
        }
    }

    private fun onInterstitialSessionCanceled(interstitialSession: InterstitialSession) {
        AdsLogger.d { "onInterstitialSessionCanceled, $interstitialSession" }

        beaconHandler?.onInterstitialCanceled(interstitialSession.interstitial.id)
        clearInterstitialSession(interstitialSession)
    }

    private fun onInterstitialSessionEnded(interstitialSession: InterstitialSession) {
        AdsLogger.d { "onInterstitialSessionEnded, $interstitialSession" }

        isQueueSeekPending = false
        // The grace flag is read before grace may be activated below, so the end beacon reflects
        // the state before this interstitial ended.
        beaconHandler?.onInterstitialEnded(interstitialSession.interstitial.id, isInGracePeriod())

        // Grace periods start only with ads enabled and when the validator accepts this session.
        if (!isAdDisabled() && gracePeriodValidator.shouldTrigger(interstitialSession)) {
            gracePeriodHandler?.activate()
        }
        clearInterstitialSession(interstitialSession)
    }

    private fun onInterstitialSessionStarted(interstitialSession: InterstitialSession) {
        AdsLogger.d { "onInterstitialSessionStarted, $interstitialSession" }
    }

    @SuppressLint("CheckResult")
    private fun onPlaybackSessionRetrieved(playbackSession: PlaybackSession) {
        AdsLogger.d { "onPlaybackSessionRetrieved, $playbackSession" }

        // releasePlaybackSession also releases the interstitial manager, grace handler and
        // tracker, and resets beacons.
        releasePlaybackSession()
        this.playbackSession = playbackSession
        playbackSession.addPlaybackSessionListener(playbackSessionListener)
    }

    private fun releaseInterstitialController() {
        interstitialControllerDisposables.clear()
        interstitialController = null
    }

    private fun releasePauseAdController() {
        pauseAdController?.release()
        pauseAdController = null
    }

    private fun releasePlaybackSession() {
        playbackSession?.removePlaybackSessionListener(playbackSessionListener)
        gracePeriodHandler = null
        playbackSession = null
        interstitialManager?.release()
        interstitialManager = null
        adTracker = null
        assetDisposable.clear()
        playbackSessionDisposables.clear()
        beaconHandler?.reset()
    }

    private fun subscribeAMPProviderEvents() {
        ampProviderDisposable.addAll(
            ampProvider.interstitialController
                .doOnNext { reference ->
                    handleInterstitialControllerRef(reference)
                }
                .subscribeBy(onError = ::logAmpProviderError),
            ampProvider.playbackSession.subscribeBy(
                onError = ::logAmpPlaybackSessionError,
                onNext = ::handlePlaybackSessionRef
            )
        )
    }

    private fun logAmpProviderError(error: Throwable) {
        AdsLogger.e(error) { error.message ?: "" }
    }

    private fun logAmpPlaybackSessionError(error: Throwable) {
        AdsLogger.e(error) { error.message ?: "" }
    }

    private fun subscribeAssetEvents(
        insertionPointId: String,
        remotePod: RemotePod,
        asset: InternalAsset,
        assetSession: AssetSession
    ) {
        // Without a beacon handler, no asset events are observed.
        beaconHandler?.let { beaconHandler ->

            assetDisposable.addAll(
                assetSession.started.subscribeBy(
                    onError = ::logAssetStartedError
                ) { assetTimelineManager ->
                    handleAssetStarted(beaconHandler, insertionPointId, asset, assetTimelineManager)
                },

                assetSession.ended.subscribeBy(
                    onError = ::logAssetEndedError
                ) {
                    handleAssetEnded(beaconHandler, insertionPointId, remotePod, asset)
                },

                assetSession.canceled.subscribeBy(
                    onError = ::logAssetCanceledError
                ) {
                    handleAssetCanceled(beaconHandler, insertionPointId, remotePod, asset)
                },

                assetSession.failed.subscribeBy(
                    onError = ::logAssetFailedError
                ) { exception ->
                    handleAssetFailed(beaconHandler, insertionPointId, remotePod, asset, exception)
                },

                assetSession.markerReached.subscribeBy(
                    onError = ::logAssetMarkerReachedError
                ) { marker ->
                    handleMarkerReached(beaconHandler, marker)
                }
            )
        }
    }

    private fun logAssetStartedError(error: Throwable) {
        AdsLogger.e(error) { error.message ?: "" }
    }

    private fun logAssetEndedError(error: Throwable) {
        AdsLogger.e(error) { error.message ?: "" }
    }

    private fun logAssetCanceledError(error: Throwable) {
        AdsLogger.e(error) { error.message ?: "" }
    }

    private fun logAssetFailedError(error: Throwable) {
        AdsLogger.e(error) { error.message ?: "" }
    }

    private fun logAssetMarkerReachedError(error: Throwable) {
        AdsLogger.e(error) { error.message ?: "" }
    }

    private fun subscribeAssetEventsForCacheActiveAsset(assetSessions: List<AssetSession>) {
        assetSessions.forEach { assetSession ->

            assetDisposable.addAll(
                assetSession.started.subscribeBy(
                    onError = ::logCacheStartedError
                ) { assetTimelineManager ->
                    AdsLogger.d { "AssetSession started ${assetSession.asset.index}" }
                    // The current asset is kept for click beacons and queued-seek skipping. A
                    // pending queued seek skips it at once if skippable.
                    currentAssetInfo = assetSession.asset to assetTimelineManager
                    if (isQueueSeekPending) {
                        skipAssetIfSkippable()
                    }
                },

                assetSession.ended.subscribeBy(
                    onError = ::logCacheEndedError
                ) {
                    AdsLogger.d { "AssetSession ended ${assetSession.asset.index}" }
                    // Ended, canceled and failed all forget the current asset.
                    currentAssetInfo = null
                },

                assetSession.canceled.subscribeBy(
                    onError = ::logCacheCanceledError
                ) {
                    AdsLogger.d { "AssetSession canceled ${assetSession.asset.index}" }
                    currentAssetInfo = null
                },

                assetSession.failed.subscribeBy(
                    onError = ::logCacheFailedError
                ) {
                    AdsLogger.d { "AssetSession failed ${assetSession.asset.index}" }
                    currentAssetInfo = null
                }
            )
        }
    }

    private fun logCacheStartedError(error: Throwable) {
        AdsLogger.e(error) { error.message ?: "" }
    }

    private fun logCacheEndedError(error: Throwable) {
        AdsLogger.e(error) { error.message ?: "" }
    }

    private fun logCacheCanceledError(error: Throwable) {
        AdsLogger.e(error) { error.message ?: "" }
    }

    private fun logCacheFailedError(error: Throwable) {
        AdsLogger.e(error) { error.message ?: "" }
    }

    private fun subscribeBreakAssetEvents(
        breakId: String,
        remotePod: RemotePod,
        asset: InternalAsset,
        assetSession: AssetSession
    ) {
        beaconHandler?.let { beaconHandler ->

            assetDisposable.addAll(
                assetSession.started.subscribeBy(
                    onError = ::logBreakAssetStartedError
                ) { assetTimelineManager ->
                    AdsLogger.d { "Break asset started: ${asset.index} for break $breakId" }
                    beaconHandler.onAssetStarted(breakId, asset)
                },

                assetSession.ended.subscribeBy(
                    onError = ::logBreakAssetEndedError
                ) {
                    AdsLogger.d { "Break asset ended: ${asset.index} for break $breakId" }
                    beaconHandler.onAssetEnded(breakId, remotePod, asset)
                },

                assetSession.canceled.subscribeBy(
                    onError = ::logBreakAssetCanceledError
                ) {
                    AdsLogger.d { "Break asset canceled: ${asset.index} for break $breakId" }
                    beaconHandler.onAssetCanceled(breakId, remotePod, asset)
                },

                assetSession.failed.subscribeBy(
                    onError = ::logBreakAssetFailedError
                ) { exception ->
                    AdsLogger.d { "Break asset failed: ${asset.index} for break $breakId" }
                    beaconHandler.onAssetFailed(breakId, remotePod, asset)
                },

                assetSession.markerReached.subscribeBy(
                    onError = ::logBreakMarkerReachedError
                ) { marker ->
                    AdsLogger.d { "Break AssetSession markerReached $marker" }
                    beaconHandler.onMarkerReached(marker)
                }
            )
        }
    }

    private fun logBreakAssetStartedError(error: Throwable) {
        AdsLogger.e(error) { error.message ?: "" }
    }

    private fun logBreakAssetEndedError(error: Throwable) {
        AdsLogger.e(error) { error.message ?: "" }
    }

    private fun logBreakAssetCanceledError(error: Throwable) {
        AdsLogger.e(error) { error.message ?: "" }
    }

    private fun logBreakAssetFailedError(error: Throwable) {
        AdsLogger.e(error) { error.message ?: "" }
    }

    private fun logBreakMarkerReachedError(error: Throwable) {
        AdsLogger.e(error) { error.message ?: "" }
    }

    private fun subscribeBreakSessionEvents(breakSession: BreakSession?) {
        AdsLogger.d { "subscribeBreakSessionEvents, $breakSession" }

        breakSession ?: return

        playbackSessionDisposables.addAll(
            breakSession.started.subscribeBy(
                onError = ::logBreakSessionStartedError
            ),
            breakSession.canceled.subscribeBy(
                onError = ::logBreakSessionCanceledError
            ),
            breakSession.ended.subscribeBy(
                onError = ::logBreakSessionEndedError
            ) {
                onBreakSessionEnded(breakSession)
            },
            breakSession.updated.subscribeBy(
                onError = ::logBreakSessionUpdatedError
            )
        )
    }

    private fun logBreakSessionStartedError(error: Throwable) {
        AdsLogger.e(error) { error.message ?: "" }
    }

    private fun logBreakSessionCanceledError(error: Throwable) {
        AdsLogger.e(error) { error.message ?: "" }
    }

    private fun logBreakSessionEndedError(error: Throwable) {
        AdsLogger.e(error) { error.message ?: "" }
    }

    private fun logBreakSessionUpdatedError(error: Throwable) {
        AdsLogger.e(error) { error.message ?: "" }
    }

    private fun subscribeInterstitialSessionEvents(interstitialSession: InterstitialSession?) {
        AdsLogger.d { "subscribeInterstitialSessionEvents, $interstitialSession" }

        interstitialSession ?: return

        playbackSessionDisposables.addAll(
            interstitialSession.started.subscribeBy(
                onError = ::logInterstitialStartedError
            ) {
                onInterstitialSessionStarted(interstitialSession)
            },
            interstitialSession.canceled.subscribeBy(
                onError = ::logInterstitialCanceledError
            ) {
                onInterstitialSessionCanceled(interstitialSession)
            },
            interstitialSession.ended.subscribeBy(
                onError = ::logInterstitialEndedError
            ) {
                onInterstitialSessionEnded(interstitialSession)
            },
            interstitialSession.isEnabledChanged.subscribeBy(
                onError = ::logInterstitialEnabledChangedError
            ) {
                onInterstitialIsEnabledChanged(interstitialSession)
            }
        )
    }

    private fun logInterstitialStartedError(error: Throwable) {
        AdsLogger.e(error) { error.message ?: "" }
    }

    private fun logInterstitialCanceledError(error: Throwable) {
        AdsLogger.e(error) { error.message ?: "" }
    }

    private fun logInterstitialEndedError(error: Throwable) {
        AdsLogger.e(error) { error.message ?: "" }
    }

    private fun logInterstitialEnabledChangedError(error: Throwable) {
        AdsLogger.e(error) { error.message ?: "" }
    }

    private fun subscribePauseAdControllerEvents(pauseAdController: PauseAdController) {
        componentDisposables.addAll(
            pauseAdController.podResolved.subscribeBy(
                onError = ::logPauseAdResolveError,
                onNext = ::handlePauseAdResolved
            ),

            pauseAdController.pauseAdPodRequested.subscribeBy(
                onError = ::logPauseAdRequestError,
                onNext = ::handlePauseAdRequested
            )
        )
    }

    private fun logPauseAdResolveError(error: Throwable) {
        AdsLogger.e(error) { error.message ?: "" }
    }

    private fun logPauseAdRequestError(error: Throwable) {
        AdsLogger.e(error) { error.message ?: "" }
    }

    private fun subscribePauseCreativeSessionEvents() {
        // Nothing to observe until init supplies a pause session.
        val pauseCreativeSession = pauseAdSession ?: return

        componentDisposables.addAll(
            pauseCreativeSession.pauseCreativeSession.started.subscribeBy(
                onError = ::logPauseCreativeStartedError
            ) {
                handlePauseCreativeStarted()
            },
            pauseCreativeSession.pauseCreativeSession.stopped.subscribeBy(
                onError = ::logPauseCreativeStoppedError,
                onNext = ::handlePauseCreativeStopped
            )
        )
    }

    private fun logPauseCreativeStartedError(error: Throwable) {
        AdsLogger.e(error) { error.message ?: "" }
    }

    private fun logPauseCreativeStoppedError(error: Throwable) {
        AdsLogger.e(error) { error.message ?: "" }
    }

    private fun handleGracePeriodExit(position: Long) {
        onGracePeriodExit(position)
    }

    private fun handleInterstitialControllerRef(reference: WeakReference<InterstitialController>) {
        reference.get()?.let {
            onInterstitialControllerRetrieved(it)
        }
    }

    private fun handlePlaybackSessionRef(reference: WeakReference<PlaybackSession>) {
        reference.get()?.let {
            onPlaybackSessionRetrieved(it)
        }
    }

    private fun handleAssetStarted(beaconHandler: BeaconHandler, id: String, asset: InternalAsset, assetTimelineManager: AssetTimelineManager) {
        beaconHandler.onAssetStarted(id, asset)
    }

    private fun handleAssetEnded(beaconHandler: BeaconHandler, id: String, remotePod: RemotePod, asset: InternalAsset) {
        beaconHandler.onAssetEnded(id, remotePod, asset)
    }

    private fun handleAssetCanceled(beaconHandler: BeaconHandler, id: String, remotePod: RemotePod, asset: InternalAsset) {
        beaconHandler.onAssetCanceled(id, remotePod, asset)
    }

    private fun handleAssetFailed(beaconHandler: BeaconHandler, id: String, remotePod: RemotePod, asset: InternalAsset, exception: Exception) {
        beaconHandler.onAssetFailed(id, remotePod, asset)
    }

    private fun handleMarkerReached(beaconHandler: BeaconHandler, marker: Marker) {
        AdsLogger.d { "AssetSession markerReached $marker" }
        beaconHandler.onMarkerReached(marker)
    }

    private fun handlePauseAdRequested(request: AdPodRequestedEventArgs) {
        pauseAdSession?.onPauseAdRequest(request)
    }

    private fun handlePauseAdResolved(resolved: PauseAdPodResolved) {
        val pod = resolved.pauseAdPod.pod

        // Beacons are queued and started only for a pod without an error. The fetch itself is
        // always reported, with the error if any.
        if (pod.error == null) {
            val beaconId = resolved.pauseAdPod.beaconId
            beaconHandler?.queueBeacons(beaconId, listOf(pod))
            beaconHandler?.onPodStarted(beaconId, pod)

            resolved.interactiveAd?.let { interactiveAd ->
                pauseAdSession?.onPauseAdAssetsReady(interactiveAd)
            }
        }

        pauseAdSession?.onPauseAdFetched(resolved.adPodFetchedEventArgs, pod.error)
    }

    private fun handlePauseCreativeStarted() {
        pauseAdSession?.onPauseCreativeStarted()

        // the start is reported at offset 0 ms for the first asset of the pause pod
        val beaconId = pauseAdController?.currentPauseAdPod?.beaconId
        // The start beacon goes out at offset 0 for the pod's first asset. The index is -1 when
        // there is no current pause pod.
        val assetIndex = pauseAdController?.currentPauseAdPod?.pod?.assets?.get(0)?.index ?: -1
        beaconId?.let {
            beaconHandler?.onPauseAssetStarted(it, assetIndex, 0L)
        }
    }

    private fun handlePauseCreativeStopped(args: PauseCreativeStoppedArgs) {
        pauseAdSession?.onPauseCreativeStopped(args)

        val beaconId = pauseAdController?.currentPauseAdPod?.beaconId
        val assetIndex = pauseAdController?.currentPauseAdPod?.pod?.assets?.get(0)?.index ?: -1
        val pod = pauseAdController?.currentPauseAdPod?.pod
        beaconId?.let {
            // The end beacon needs both a beacon id and a pod.
            pod?.let {
                beaconHandler?.onPauseAssetEnded(
                    beaconId,
                    assetIndex,
                    args.offsetMs,
                    pod,
                    args.pauseSessionEnded
                )
            }
        }
    }

    private fun resolveInterstitialSession(session: InterstitialSession) {
        resolveInterstitial(session)
    }

    private fun resolveBreakSession(session: BreakSession) {
        resolveBreak(session)
    }

    internal fun clearBreakSession(breakSession: BreakSession) {
        AdsLogger.d { "clearBreakSession, ${breakSession.breakData}" }

        breakSession.clearAssets()
        interstitialManager?.clearInsertionPoint(breakSession.breakData.id, false)
    }

    @VisibleForTesting
    internal fun clearInterstitialSession(interstitialSession: InterstitialSession) {
        AdsLogger.d { "clearInterstitialSession, ${interstitialSession.interstitial}" }

        // The validator status is reset before the assets and insertion point go.
        gracePeriodValidator.resetStatus(interstitialSession)
        interstitialSession.clearAssets()
        interstitialManager?.clearInsertionPoint(interstitialSession.interstitial.id, true)
    }

    private fun List<InternalAsset>.filterOutShort(): List<InternalAsset> {
        // Short assets are dropped only when EAC3 and the config flag are both on. With a
        // threshold of 2000, a 1500 asset goes and a 2000 asset stays.
        return if (isEAC3Enabled && sgaiConfig.filterOutShortAssetForEAC3) {
            filter {
                it.duration >= sgaiConfig.shortAssetDurationThresholdMs
            }
        } else {
            this
        }
    }

    private fun List<InternalAsset>.filterOutShortAndToDmp(): List<Asset> {
        // Filter first, then convert to player assets, then expand to full URLs with the insertion
        // info.
        return assetUrlConverter.convertToFullURL(
            insertionURLInfo,
            MelToDmpConverter.convertToDmpAsset(filterOutShort())
        )
    }

    private fun groupAndNotifyAssets(
        insertionPoint: InternalInsertionPoint,
        midRollIndex: Int,
        podPosition: PodPosition,
        sessionType: String,
        notifyAssetsReady: (List<Asset>, AdPodFetchedEventArgs?) -> List<AssetSession>?,
        notifyAssetsError: (AdPodFetchedEventArgs, NonFatalPlaybackErrorEventArgs) -> Unit
    ) {
        val (readyInternalAssets, remotePodSucceed, remotePodFailed) = parseDataToNotify(insertionPoint)

        // Beacons for the whole insertion point are queued before any notify call.
        beaconHandler?.queueBeacons(insertionPoint)

        // Only the first successful remote pod describes the fetched event. The placement carries
        // the midroll index only for midroll pods.
        val notifiedAssetSessions = remotePodSucceed?.let {
            val adPodPlacement = AdPodPlacement(
                adIndexInPod = if (podPosition == PodPosition.midroll) midRollIndex else null,
                podPosition = podPosition
            )
            val adPodData = AdPodData(durationSeconds = it.durationMS.toInt(), totalAdCount = it.assets.size)
            val serverRequest = it.serverRequest.orEmpty()
            val adPodFetchedEventArgs = AdPodFetchedEventArgs(adPodData, adPodPlacement, serverRequest, null)
            AdsLogger.d { "succeedPod, notifyAssetsReady, size = ${readyInternalAssets.size}" }
            notifyAssetsReady(readyInternalAssets, adPodFetchedEventArgs)
        }

        // Reached when there is no successful remote pod, or when the ready callback returned
        // null. Assets are then notified without event args, and only if there are any.
        if (notifiedAssetSessions == null) {
            if (readyInternalAssets.isNotEmpty()) {
                AdsLogger.d { "no succeedPod, notifyAssetsReady, size = ${readyInternalAssets.size}" }
                notifyAssetsReady(readyInternalAssets, null)
            } else {
                AdsLogger.d { "$sessionType has no assets to notify" }
            }
        }

        // A failed pod is reported as an ad server error separately, so one insertion point can
        // report both a success and a failure.
        remotePodFailed?.let {
            AdsLogger.d { "failedPod, notifyAssetsError" }
            val adPodPlacement = AdPodPlacement(
                adIndexInPod = if (podPosition == PodPosition.midroll) midRollIndex else null,
                podPosition = podPosition
            )
            val adPodData = AdPodData(durationSeconds = it.durationMS.toInt(), totalAdCount = it.assets.size)
            val serverRequest = it.serverRequest.orEmpty()
            val adPodFetchedEventArgs = AdPodFetchedEventArgs(adPodData, adPodPlacement, serverRequest, null)
            val nonFatalPlaybackErrorEventArgs = NonFatalPlaybackErrorEventArgs(
                errorType = ApplicationContext.ad,
                errorCode = QoePlaybackError.adServerError,
                errorMessage = it.error?.message ?: "Unknown error",
                errorLevel = ErrorLevel.error,
                playbackContext = PLACEHOLDER_PLAYBACK_CONTEXT
            )
            notifyAssetsError(adPodFetchedEventArgs, nonFatalPlaybackErrorEventArgs)
        }
    }

    /**
     * Break up insertion points into successful and failed mel pods
     */
    @VisibleForTesting
    internal fun parseDataToNotify(insertionPoint: InternalInsertionPoint): Triple<List<Asset>, RemotePod?, RemotePod?> {
        var remotePodSucceed: RemotePod? = null
        var remotePodFailed: RemotePod? = null
        val pods = insertionPoint.pods
        // Slug pods survive only as the first or last pod, and the result is empty unless some
        // asset is not a slug. For pods [slug, ad, slug, ad], the slug at index 2 is dropped and
        // the assets of pods 0, 1 and 3 are kept. For [slug, slug], the list is empty.
        val internalAsset = pods
            .asSequence()
            .filterIndexed { index, pod ->
                val assetIsSlug = pod.assets.firstOrNull()?.subType == AssetSubType.Slug

                // keep slug pods only when they are the first or the last pod
                !assetIsSlug || (index == 0 || index == pods.size - 1)
            }
            .onEach { pod ->
                if (pod is RemotePod) {
                    if (pod.error != null) {
                        // Only the first failing and the first succeeding remote pod are kept.
                        // Later pods of either kind are ignored here.
                        remotePodFailed = remotePodFailed ?: pod
                    } else {
                        remotePodSucceed = remotePodSucceed ?: pod
                    }
                }
            }.fold(mutableListOf<InternalAsset>()) { acc, pod ->
                acc.addAll(pod.assets)
                acc
            }.takeIf { it.any { !it.isSlug } } ?: emptyList()

        val assets = internalAsset.filterOutShortAndToDmp()

        return Triple(assets, remotePodSucceed, remotePodFailed)
    }

    @VisibleForTesting
    internal fun afterNotifyAssets(breakSession: BreakSession, insertionPoint: InternalInsertionPoint) {
        // Only the latest insertion point's assets stay observed; earlier asset subscriptions are
        // dropped here.
        assetDisposable.clear()

        val assetSessions = breakSession.assetSessions.orEmpty()

        if (assetSessions.isEmpty()) {
            AdsLogger.d { "Break ${breakSession.breakData.id} has no asset sessions to subscribe to" }
            return
        }

        subscribeAssetEventsForCacheActiveAsset(assetSessions)

        val assetSessionsByAssetIndex = assetSessions
            .filter { it.asset.subType == null }
            .onEach { assetSession ->
                assetDisposable.add(
                    gracePeriodValidator.observeAssetSession(assetSession)
                        .subscribeBy(onError = { error -> AdsLogger.e(error) { error.message ?: "" } })
                )
            }
            .associateBy {
                it.asset.index
            }

        insertionPoint.pods.forEach { pod ->
            if (pod is RemotePod) {
                pod.assets.forEach { asset ->
                    val assetSession = assetSessionsByAssetIndex[asset.index] ?: return@forEach
                    addBreakAssetMarkers(insertionPoint.id, asset, assetSession)
                    subscribeBreakAssetEvents(insertionPoint.id, pod, asset, assetSession)
                }
            }
        }
    }

    @VisibleForTesting
    internal fun afterNotifyAssets(interstitialSession: InterstitialSession, insertionPoint: InternalInsertionPoint) {
        assetDisposable.clear()
        // A null session list skips everything, but the old subscriptions are already cleared.
        interstitialSession.assetSessions?.let { assetSessions ->

            subscribeAssetEventsForCacheActiveAsset(assetSessions)

            val assetSessionsByAssetIndex = assetSessions
                .filter { it.asset.subType == null }
                .onEach { assetSession ->
                    assetDisposable.add(
                        gracePeriodValidator.observeAssetSession(assetSession)
                            .subscribeBy(onError = { error ->
                                AdsLogger.e(error) { "Error while observing asset session" }
                            })
                    )
                }
                .associateBy { it.asset.index }

            insertionPoint.pods.forEach { pod ->
                if (pod is RemotePod) {
                    pod.assets.forEach { asset ->
                        assetSessionsByAssetIndex[asset.index]?.let {
                            addAssetMarkers(insertionPoint.id, asset, it)
                            subscribeAssetEvents(insertionPoint.id, pod, asset, it)
                        }
                    }
                }
            }
        }
    }

    private fun groupAndNotifyAssets(interstitialSession: InterstitialSession, insertionPoint: InternalInsertionPoint) {
        groupAndNotifyAssets(
            insertionPoint,
            interstitialSession.interstitial.midrollIndex ?: 0,
            interstitialSession.interstitial.type.toQoePodPosition(),
            "Interstitial",
            { assets, adPodFetchedEventArgs -> interstitialSession.notifyAssetsReady(assets, adPodFetchedEventArgs) },
            { adPodFetchedEventArgs, nonFatalPlaybackErrorEventArgs ->
                interstitialSession.notifyAssetsError(adPodFetchedEventArgs, nonFatalPlaybackErrorEventArgs)
            }
        )
    }

    private fun groupAndNotifyAssets(breakSession: BreakSession, insertionPoint: InternalInsertionPoint) {
        groupAndNotifyAssets(
            insertionPoint,
            insertionPoint.midRollIndex ?: 0,
            PodPosition.midroll,
            "Break",
            { assets, adPodFetchedEventArgs ->
                val assetSessions = breakSession.notifyAssetsReady(assets, adPodFetchedEventArgs)
                // breakScheduled is emitted after every ready notify, even one without event args.
                interstitialController?.breakScheduled?.onNext(breakSession)
                assetSessions
            },
            { adPodFetchedEventArgs, nonFatalPlaybackErrorEventArgs ->
                breakSession.notifyAssetsError(adPodFetchedEventArgs, nonFatalPlaybackErrorEventArgs)
            }
        )
    }

    internal fun addTimelineMarker(marker: TimelineMarker) {
        AdsLogger.d { "addTimelineMarker, $marker" }
        playbackSession?.addTimelineMarker(marker)
    }

    fun cancelPauseAd() {
        pauseAdController?.cancel()
    }

    internal fun findBreakSkippedIntoForLive(currentPosition: Long): BreakSession? {
        // Applies only to range insertions and returns the first break that contains the position.
        if (!hasRangeInsertions()) return null
        return interstitialController
            ?.breakSessions
            ?.firstOrNull { it.isPositionWithinBreak(currentPosition) }
    }

    internal fun findLastCrossedInterstitial(
        currentTimestamp: Long,
        pendingSeekTarget: Long,
        clearCrossedInterstitials: Boolean
    ): InterstitialSession? {
        // A backward seek crosses nothing. Both range ends are inclusive.
        if (pendingSeekTarget < currentTimestamp) return null
        var lastCrossed: InterstitialSession? = null
        for (interstitial in interstitialController?.interstitialSessions.orEmpty()) {
            val startPosition = interstitial.interstitial.startPositionMs
            if (currentTimestamp <= startPosition && startPosition <= pendingSeekTarget) {
                if (clearCrossedInterstitials) {
                    // When clearing, every crossed session except the last in iteration order gets
                    // an empty asset list. For starts 10000, 20000, 30000 and a seek from 5000 to
                    // 25000, the one at 10000 is emptied and the one at 20000 is returned.
                    lastCrossed?.notifyAssetsReady(emptyList(), null)
                }
                lastCrossed = interstitial
            }
        }
        return lastCrossed
    }

    internal fun findPreRoll(): InterstitialSession? {
        return interstitialController
            ?.interstitialSessions
            ?.firstOrNull { it.interstitial.type == InterstitialType.Preroll }
    }

    /**
     * Signals to the [BeaconHandler] that it should start firing beacons for a list of
     * tracking urls.
     */
    fun fireBeacons(urls: List<String>, adOffsetMs: Long) {
        beaconHandler?.fireBeacons(urls, adOffsetMs)
    }

    internal fun getActiveBreak(): BreakSession? {
        AdsLogger.d { "getActiveBreak, ${interstitialController?.activeBreak}" }
        return interstitialController?.activeBreak
    }

    internal fun getActiveInterstitial(): InterstitialSession? {
        AdsLogger.d { "getActiveInterstitial, ${interstitialController?.activeInterstitial}" }
        return interstitialController?.activeInterstitial
    }

    internal fun getInsertionPoint(interstitialSession: InterstitialSession): InternalInsertionPoint? {
        return interstitialManager
            ?.insertionPointMap
            ?.get(interstitialSession.interstitial.id)
    }

    internal fun getInterstitialSession(interstitial: Interstitial): InterstitialSession? {
        return interstitialController
            ?.interstitialMap
            ?.get(interstitial)
    }

    internal fun getPlayhead(): Playhead? {
        AdsLogger.d { "getPlayhead, ${playbackSession?.playhead}" }
        return playbackSession?.playhead
    }

    internal fun handleQueuedSeek(currentInterstitial: InterstitialSession?, pendingSeekTarget: Long) {
        if (currentInterstitial == null) return

        // The range starts at the current interstitial's start, not at the playhead. The +1 keeps
        // the current interstitial out of the range. Unlike findLastCrossedInterstitial, every
        // crossed session is emptied, including the last.
        val currentTimestamp = currentInterstitial.interstitial.startPositionMs
        if (pendingSeekTarget > currentTimestamp) {

            for (interstitialSession in interstitialController?.interstitialSessions.orEmpty()) {
                val interstitial = interstitialSession.interstitial
                val startPosition = interstitial.startPositionMs
                if (currentTimestamp + 1 <= startPosition && startPosition <= pendingSeekTarget) {
                    interstitialSession.notifyAssetsReady(emptyList(), null)
                }
            }
        }

        // signal that a Queue seek has been initiated
        isQueueSeekPending = true

        // begin asset skip
        skipAssetIfSkippable()
    }

    /**
     * Whether the interstitial manager holds range insertions
     */
    fun hasRangeInsertions() = interstitialManager?.hasRangeInsertions() ?: false

    /**
     * Configures the plugin with the player's capabilities and settings.
     */
    fun init(
        beaconUserAgent: String,
        isEAC3Enabled: Boolean,
        isISCPEnabled: Boolean,
        liveAdSkipOnSeekEnabled: Boolean,
        sgaiConfig: SgaiConfig,
        allowedCreatives: List<String>,
        pauseAdSession: PauseAdSession
    ) {
        AdsLogger.d { "SGAIPlugin init with beaconUA: $beaconUserAgent" }
        this.beaconUA = beaconUserAgent
        this.isEAC3Enabled = isEAC3Enabled
        this.isISCPEnabled = isISCPEnabled
        this.liveAdSkipOnSeekEnabled = liveAdSkipOnSeekEnabled
        this.sgaiConfig = sgaiConfig
        this.allowedCreatives = allowedCreatives
        // init must come before beforeStreamLoaded: the pause session set below is only subscribed
        // when components are built.
        subscribeAMPProviderEvents()

        this.pauseAdSession = pauseAdSession
    }

    /**
     * Asks the interstitial controller to initiate playback.
     */
    internal fun initiatePlayback() {
        AdsLogger.d { "initiatePlayback" }
        interstitialController?.initiatePlayback()
    }

    internal fun isInGracePeriod(): Boolean {
        return gracePeriodHandler?.isInGracePeriod() ?: false
    }

    internal fun isLive(): Boolean {
        return playbackSession?.isLive() ?: false
    }

    // Also true when no controller is held.
    internal fun isNothingScheduled() = interstitialController?.interstitialSessions.isNullOrEmpty()

    internal fun onAssetClicked() {
        // Ensure we are currently playing an interstitial
        val interstitialId = interstitialController?.activeInterstitial?.interstitial?.id
            ?: return

        // Grab the current asset and asset timeline manager
        val assetInfo = currentAssetInfo
            ?: return

        // Break out the asset and timeline
        val (asset, timeline) = assetInfo

        // Fire the click beacon
        beaconHandler?.onAssetClicked(interstitialId, asset.index, timeline.positionMs)
    }

    fun onPlaybackStateChanged(playbackState: PlaybackSessionState) {
        when (playbackState) {
            PlaybackSessionState.Paused -> {
                pauseAdController?.onPause()
            }
            PlaybackSessionState.Playing -> {
                // The pause-ended beacon is sent before the controller is told playback resumed.
                pauseAdController?.currentPauseAdPod?.beaconId?.let {
                    beaconHandler?.onPauseEnded(it)
                }
                pauseAdController?.onPlay()
            }
            else -> Unit
        }
    }

    internal fun onSeekRequested(fromTimestamp: Long, pendingSeekTarget: Long) {
        // clear inactive sessions
        if (interstitialController?.activeInterstitial == null) {
            // Runs only while no interstitial is active. Without an interstitial starting at or
            // after fromTimestamp, nothing is cleared.
            interstitialController
                ?.interstitialSessions
                ?.let { interstitialSessions ->
                    val currentInterstitial = interstitialSessions
                        .nextGreaterOrEqual(fromTimestamp) { it.interstitial.startPositionMs }
                        ?: return

                    val live = isLive()

                    // checking the range of actively playing interstitial
                    val interstitialStartTime = currentInterstitial.interstitial.resolvePositionMs.orZero()
                    val interstitialEndTime = currentInterstitial.interstitial.safeEndMS(live)

                    // The interstitial here is the first starting at or after fromTimestamp. If
                    // its resolve point is already behind fromTimestamp, a forward seek past its
                    // end clears it. It is kept only when it is also the last one ending at or
                    // before the target and no grace period is running. For resolve 50000, end
                    // 90000 and a seek from 55000 to 100000, it is kept only if nothing else ends
                    // between 90000 and 100000.
                    if (interstitialStartTime < fromTimestamp && interstitialEndTime < pendingSeekTarget) {
                        val last = interstitialSessions.previousLessOrEqual(pendingSeekTarget) { it.interstitial.safeEndMS(live) }

                        if (!isInGracePeriod() && currentInterstitial == last) {
                            return
                        }

                        clearInterstitialSession(currentInterstitial)
                    } else if (interstitialStartTime < fromTimestamp && pendingSeekTarget < currentInterstitial.interstitial.resolvePositionMs.orZero()) {
                        clearInterstitialSession(currentInterstitial)
                    }
                }
        }
    }

    internal fun playBreakFromPosition(breakSession: BreakSession, seekTargetPositionMs: Long) {
        // Ready assets only need their starting point moved. Otherwise the target is cached for
        // scheduleBreak's start-position lambda and the break is played.
        if (breakSession.areAssetsReady) {
            breakSession.updateInsertionStartingPointIfNeeded(seekTargetPositionMs)
        } else {
            // cache the seek position so it can be used once the break's assets are ready
            this.seekTargetPosition = seekTargetPositionMs
            interstitialController?.playBreak(breakSession)
        }
    }

    internal fun playInterstitial(interstitialSession: InterstitialSession) {
        interstitialController?.playInterstitial(interstitialSession)
    }

    /**
     * Signals to the plugin that the playback position has changed. This will allow the plugin
     * to resolve interstitials or breaks if necessary.
     */
    fun positionChanged(position: Long) {
        // With ads disabled, position changes drive nothing. Live resolves breaks, VOD resolves
        // interstitials.
        if (!isAdDisabled()) {
            val isLive = isLive()

            if (isLive) {
                interstitialManager?.resolveBreakIfNeeded(position)
            } else {
                interstitialManager?.resolveVodInterstitialIfNeeded(position)
            }

            gracePeriodHandler?.update(position)

            pauseAdController?.updatePlayhead(position)
        }
    }

    internal fun prepareAndNotifyAssets(
        interstitialSession: InterstitialSession,
        insertionPoint: InternalInsertionPoint
    ) {
        // During a VOD grace period, the interstitial is answered with no assets and kept aside.
        // onGracePeriodExit may later notify its real assets.
        if (!isLive() && isInGracePeriod()) {
            AdsLogger.d { "notifyAssetReady with empty list, vod in gracePeriod" }
            interstitialSession.notifyAssetsReady(emptyList(), null)
            resolvedButNotConsumedInterstitial = interstitialSession
            return
        }
        groupAndNotifyAssets(interstitialSession, insertionPoint)
        afterNotifyAssets(interstitialSession, insertionPoint)
    }

    internal fun prepareAndNotifyAssets(
        breakSession: BreakSession,
        insertionPoint: InternalInsertionPoint
    ) {
        groupAndNotifyAssets(breakSession, insertionPoint)
        afterNotifyAssets(breakSession, insertionPoint)
    }

    /**
     * Should be called when the plugin is not planning to be used anymore. This will ensure
     * that the plugin can shutdown completely.
     */
    fun release() {
        AdsLogger.d { "release" }
        // Exiting the player releases the pause ad controller, the playback session with its
        // manager and tracker, and the controller subscriptions.
        onExitPlayer()
        seekTargetPosition = null
        // After dispose, anything added to this composite is disposed immediately, so provider
        // events stop for good.
        ampProviderDisposable.dispose()
    }

    internal fun removeTimelineMarker(marker: TimelineMarker) {
        playbackSession?.removeTimelineMarker(marker)
    }

    internal fun resolveBreak(breakSession: BreakSession) {
        interstitialManager?.resolveBreakInsertions(breakSession)
    }

    /**
     * Requests the interstitial manager to resolve the given interstitial.
     */
    internal fun resolveInterstitial(interstitial: InterstitialSession) {
        interstitialManager?.resolveInterstitial(interstitial)
    }

    internal fun scheduleBreak(breakData: Break): BreakSession? {
        AdsLogger.d { "scheduleBreak, $breakData" }
        val breakSession = interstitialController?.scheduleBreak(breakData) {
            // A target cached by playBreakFromPosition wins over the playhead. It is cleared as
            // soon as it is read, so it applies to one scheduled break only.
            val startPosition = seekTargetPosition ?: playbackSession?.playhead?.positionMs
            seekTargetPosition = null
            startPosition
        }
        breakSession?.let {
            subscribeBreakSessionEvents(it)
        }

        return breakSession
    }

    /**
     * Schedules the given interstitial. If the scheduling was successful a newly created
     * InterstitialSession is returned, otherwise null.
     */
    internal fun scheduleInterstitial(interstitial: Interstitial): InterstitialSession? {
        AdsLogger.d { "scheduleInterstitial, $interstitial" }
        val interstitialSession = interstitialController?.scheduleInterstitial(interstitial)
        interstitialSession?.let {
            subscribeInterstitialSessionEvents(it)
        }
        return interstitialSession
    }

    internal fun scheduleInterstitials(programDateTime: DateTime, dateRanges: List<DateRange>) {
        interstitialManager?.scheduleInterstitials(programDateTime, dateRanges)
    }

    internal fun seek(targetPos: Long) {
        AdsLogger.d { "seek, $targetPos" }
        playbackSession?.seek(targetPos)
    }

    internal fun setStartPosition(positionMs: Long) {
        interstitialManager?.setInitialPositionMs(positionMs)
    }

    /**
     * Reports a program rollover from the ending avail to the starting avail.
     */
    internal fun signalProgramRollover(endingAvailId: String, startingAvailId: String) {
        interstitialManager?.reportProgramRollover(endingAvailId, startingAvailId, 0)
    }

    @VisibleForTesting
    internal fun skipAssetIfSkippable() {
        currentAssetInfo
            ?.first
            ?.takeIf {
                // Only content promos can be skipped. A refused skip is logged and nothing else
                // happens.
                it.subType == AssetSubType.ContentPromo
            }?.let {
                // skip the asset using the player skipAssetSession method
                if (playbackSession?.skipAssetSession() == true) return
                // bad case, we can't skip asset...
                AdsLogger.e { "Failed to skip a skippable asset" }
            }
    }

    internal fun skipBreaksCrossedForLive(currentPosition: Long, pendingSeekTarget: Long) {
        // the logic only applies to streams with range insertions
        if (!hasRangeInsertions()) return

        // get a collection of break sessions on the plugin
        val breakSessions = interstitialController?.breakSessions ?: return

        // pass the pending seek target to the active break session
        val activeBreak = interstitialController?.activeBreak
        // The active break receives the target before any break is skipped.
        activeBreak?.setPendingSeekTarget(pendingSeekTarget)

        // get a safe range from the seek
        val rangeStart = minOf(currentPosition, pendingSeekTarget)
        val rangeEnd = maxOf(currentPosition, pendingSeekTarget)
        var hasNotifiedDelegate = false
        // Only breaks with an insertion opportunity take part.
        breakSessions
            .filter { it.insertionOpportunity != null }
            .forEach { breakSession ->

                // skip the breaks that overlap the seek range
                val breakStart = breakSession.breakData.startPositionMs
                val breakEnd = breakSession.breakData.resolvedEndPosition()
                if (breakStart <= rangeEnd && breakEnd >= rangeStart) {
                    // skip unless the seek target lands inside a break that is not the active one
                    if (
                        breakStart > pendingSeekTarget ||
                        pendingSeekTarget > breakEnd ||
                        breakSession == activeBreak
                    ) {
                        // The callback runs at most once per call, before the first skipped break.
                        if (!hasNotifiedDelegate) {
                            onLiveBreakSeekWithSkip()
                            hasNotifiedDelegate = true
                        }

                        breakSession.skipBreak()
                    }
                }
            }
    }

    internal fun updateBreakSession(breakSession: BreakSession) {
        AdsLogger.d { "updateBreakSession, $breakSession" }
        interstitialController?.updateBreakSession(breakSession)
    }
}
