/*
 * Implements PlaybackService on top of ExoPlayer by building one shared set of OkHttp clients, a
 * bandwidth meter, a preload manager on its own looper thread and a player cache, then handing
 * them to each session made by createPlaybackSession through ExoPlaybackSessionModule.
 * initialize() registers lifecycle observers, forwards HDCP levels as events and launches a PCS
 * fetch whose response later feeds renderer settings and network timeouts; release() tears these
 * down. The session count, the suspended flag and the PCS response are shared between the service,
 * its sessions and the preload machinery. Entry points first check that they run on the main
 * looper.
 */
package com.evtetec.dmp.media3

import androidx.media3.exoplayer.source.preload.DefaultPreloadManager
import android.app.Application
import android.content.Context
import android.media.AudioManager
import android.os.HandlerThread
import android.os.Looper
import android.os.Process

import androidx.annotation.AnyThread
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.media3.datasource.okhttp.OkHttpDataSource
import androidx.media3.exoplayer.upstream.BandwidthMeter
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter

import com.evtetec.dmp.ActivitySessionId
import com.evtetec.dmp.AppLogger
import com.evtetec.dmp.ExoPlaybackSessionFactory
import com.evtetec.dmp.PlaybackService
import com.evtetec.dmp.PlaybackServiceDataSource
import com.evtetec.dmp.PlaybackServiceEvent
import com.evtetec.dmp.PlaybackServiceListener
import com.evtetec.dmp.PlaybackServiceState
import com.evtetec.dmp.PlaybackSession
import com.evtetec.dmp.PlaybackSession.CreationParameters
import com.evtetec.dmp.PlaybackSession.MediaParameters
import com.evtetec.dmp.RetryConfig
import com.evtetec.dmp.download.DownloadSession
import com.evtetec.dmp.internal.AudioBecomingNoisyEventListener
import com.evtetec.dmp.internal.AudioFocusManager
import com.evtetec.dmp.internal.DrmRepository
import com.evtetec.dmp.internal.HdmiBroadcastEventListener
import com.evtetec.dmp.internal.MediaCapabilitiesEventDelegate
import com.evtetec.dmp.internal.PlaybackServiceDelegate
import com.evtetec.dmp.internal.analytics.NamespacedAppLogger
import com.evtetec.dmp.internal.capabilities.MediaCapabilitiesInfoProvider
import com.evtetec.dmp.internal.conviva.ConvivaAppLifecycleListener
import com.evtetec.dmp.internal.conviva.ConvivaSessionData
import com.evtetec.dmp.internal.lifecycle.BroadcastReceiverRegistrar
import com.evtetec.dmp.internal.logcat.initializeLogcat
import com.evtetec.dmp.internal.network.NetworkTypeProvider
import com.evtetec.dmp.internal.network.OkHttpEventListenerFactory
import com.evtetec.dmp.internal.pbo.PcsResponseProvider
import com.evtetec.dmp.internal.pcs.LowRamDeviceProvider
import com.evtetec.dmp.internal.pcs.PcsResponse
import com.evtetec.dmp.internal.pcs.RendererConfig
import com.evtetec.dmp.internal.pcs.fetchPcs
import com.evtetec.dmp.internal.pcs.PlayerFramework
import com.evtetec.dmp.internal.sdk.PlaybackNetworkTimeouts
import com.evtetec.dmp.internal.util.withIdenticalTimeouts
import com.evtetec.dmp.internal.utils.PlaybackServiceListeners
import com.evtetec.dmp.media3.ads.SgaiInsertionManager
import com.evtetec.dmp.media3.dagger.ExoPlaybackSessionModule
import com.evtetec.dmp.media3.sdk.CapabilityProvider
import com.evtetec.dmp.media3.sdk.buildPlaybackOkHttpClient
import com.evtetec.dmp.media3.sdk.withPlaylistCache
import com.evtetec.dmp.media3.sdk.withTimeouts
import com.evtetec.dmp.media3.sdk.SdkDataSourceFactory
import com.evtetec.dmp.media3.sdk.StubOfflineMediaApi
import com.evtetec.dmp.pcs.PcsClientConfig
import com.evtetec.dmp.sdk.Vp9MediaCapabilitiesProvider
import com.evtetec.dmp.sequential.ActiveSessionIndexProvider
import com.evtetec.dmp.sequential.DmpMediaSourceFactoryProvider
import com.evtetec.dmp.sequential.DmpPreloadManagerListener
import com.evtetec.dmp.sequential.ExoPlaybackServiceConfiguration
import com.evtetec.dmp.sequential.PlayerCache
import com.evtetec.dmp.sequential.PlayerFactory
import com.evtetec.dmp.sequential.buildLoadControl
import com.evtetec.dmp.sequential.PreloadManagerBuilderProvider
import com.evtetec.dmp.sequential.PreloadStrategy
import com.evtetec.dmp.sequential.PreloadStrategyProvider
import com.jalnovo.sdk.advertising.AdvertisingIdProvider
import com.jalnovo.sdk.bookmarks.BookmarksApi
import com.jalnovo.sdk.edge.EdgeSdk
import com.jalnovo.sdk.error.ErrorApi
import com.jalnovo.sdk.events.EventsSdk
import com.jalnovo.sdk.media.MediaApi
import com.jalnovo.sdk.media.MediaCapabilitiesProvider
import com.jalnovo.sdk.media.offline.OfflineMediaApi
import com.jalnovo.sdk.session.SessionApi

import java.io.File
import java.util.concurrent.atomic.AtomicInteger

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

import logcat.LogPriority
import logcat.logcat

import com.conviva.sdk.ConvivaAnalytics as SharedResources

/**
 * Most collaborators have defaults; the default coroutineScope uses Main.immediate with a
 * SupervisorJob, so a failing child such as the PCS fetch job does not cancel the scope's other
 * jobs.
 */
class ExoPlaybackService(
    private val application: Application,
    private val sessionApi: SessionApi,
    private val edgeSdk: EdgeSdk,
    private val errorApi: ErrorApi,
    private val bookmarksApi: BookmarksApi,
    private val eventsSdk: EventsSdk,
    private val mediaApi: MediaApi,
    private val cacheDirProvider: () -> File,
    private val advertisingIdProvider: AdvertisingIdProvider,
    private val mediaCapabilitiesProvider: MediaCapabilitiesProvider,
    private val appLogger: AppLogger? = null,
    private val offlineApi: OfflineMediaApi = StubOfflineMediaApi(),
    private var lifecycleOwner: LifecycleOwner = ProcessLifecycleOwner.get(),
    private val playbackServiceConfiguration: ExoPlaybackServiceConfiguration = ExoPlaybackServiceConfiguration.default,
    internal val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Main.immediate + SupervisorJob()),
    private val activitySessionId: ActivitySessionId = ActivitySessionId(),
) : PlaybackService {

    /**
     * Replays the last event to new collectors and holds up to 64 events in total (1 replay plus
     * 63 extra); once full, the oldest is dropped, so emitters never suspend.
     */
    private val events = MutableSharedFlow<PlaybackServiceEvent>(
        replay = 1,
        extraBufferCapacity = 63,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    private val mediaCapabilitiesInfoProvider = MediaCapabilitiesInfoProvider(application, coroutineScope)
    /**
     * Read by rendererConfigProvider and passed to every session module; it gets the fetched
     * response only inside the PCS job started by initialize().
     */
    private val pcsResponseProvider = PcsResponseProvider()

    private val broadcastReceiverRegistrar = BroadcastReceiverRegistrar(application)
    private val okHttpEventListenerFactory = OkHttpEventListenerFactory()
    private val capabilityProvider: CapabilityProvider = CapabilityProvider(
        edgeSdk,
        coroutineScope,
        sessionApi,
    )


    @VisibleForTesting
    internal val listeners =
        PlaybackServiceListeners(
            coroutineScope = coroutineScope,
            events = events,
            singleThreadDispatcher = Dispatchers.Main.immediate,
        )
    /**
     * Only changed through setState(), which reports each transition to the listeners.
     */
    private var state: PlaybackServiceState = PlaybackServiceState.Uninitialized
    private val hdmiEventListener = HdmiBroadcastEventListener(broadcastReceiverRegistrar, listeners)
    private val audioBecomingNoisyEventListener = AudioBecomingNoisyEventListener(broadcastReceiverRegistrar, listeners)
    @VisibleForTesting
    internal var drmRepository: DrmRepository = DrmRepository.getInstance(broadcastReceiverRegistrar)
    /**
     * Incremented per created session and decremented in onSessionReleased; the remaining count
     * tells playerCache whether players can be released.
     */
    private val sessionCount = AtomicInteger(0)
    /**
     * Written on the main thread but read through shouldContinueLoadingProvider by the load
     * control and preload strategy, so the flag is volatile to make writes visible across threads.
     */
    @Volatile
    internal var isSuspended: Boolean = false
    private var serviceConvivaData: ConvivaSessionData? = null

    private val baseOkHttpClient = buildPlaybackOkHttpClient(okHttpEventListenerFactory)
    /**
     * With no app network config, the timeouts come from the PCS default until a fetched response
     * replaces them.
     */
    private val defaultTimeouts = PlaybackNetworkTimeouts.resolve(
        null,
        PcsResponse.DEFAULT_NETWORK,
    )
    /**
     * The setter is private because only applyResolvedPlaybackNetworkTimeouts swaps this client;
     * sessions read it through a supplier, so they pick up the current instance.
     */
    internal var drmOkHttpClient = baseOkHttpClient.newBuilder().withTimeouts(defaultTimeouts).build()
        private set
    private var mediaOkHttpClient = baseOkHttpClient.newBuilder()
        .withTimeouts(defaultTimeouts)
        .withPlaylistCache(cacheDirProvider)
        .build()
    private var mediaDataSourceFactory = OkHttpDataSource.Factory(mediaOkHttpClient)
    /**
     * The lambda reads mediaDataSourceFactory on each call, so data sources created after a
     * timeout update use the rebuilt client instead of the one captured at construction.
     */
    private val dataSourceFactory = SdkDataSourceFactory { mediaDataSourceFactory }
    private val shouldContinueLoadingProvider = { !isSuspended }
    /**
     * The thread starts only on first access of the value, and release() quits it only when it was
     * created, so a service that never preloads never starts the thread.
     */
    private val preloadLooper: Lazy<Looper> = lazy {
        HandlerThread(
            "DMP:preload-playback-thread",
            Process.THREAD_PRIORITY_AUDIO,
        ).apply {
            start()
        }.looper
    }

    /**
     * Wrapped in a lambda because preloadManager is declared further down and is still unset when
     * this provider is constructed; the lambda defers the read until use.
     */
    private val activeSessionIndexProvider =
        ActiveSessionIndexProvider { preloadManager }

    /**
     * The second lambda makes preloading stop while buffering is suspended.
     */
    private val preloadStrategyProvider =
        PreloadStrategyProvider(
            { preloadManager },
            { shouldContinueLoadingProvider.invoke() },
        )
    private val namespacedAppLogger = appLogger?.let { NamespacedAppLogger(it) }
    private val sgaiInsertionManager =
        SgaiInsertionManager(
            appLogger = namespacedAppLogger,
        )
    private val dmpMediaSourceFactoryProvider =
        DmpMediaSourceFactoryProvider(
            sgaiInsertionManager = sgaiInsertionManager,
            dataSourceFactory = dataSourceFactory,
        )

    /**
     * When initialBitrateKbps is set, it is converted to bits per second for the estimate, for
     * example 5000 becomes 5_000_000; otherwise the process-wide default meter is shared.
     */
    private val bandwidthMeter: BandwidthMeter = with(application) {
        playbackServiceConfiguration.playerCacheConfiguration.exoConfigParams.initialBitrateKbps?.let {
            DefaultBandwidthMeter.Builder(this)
                .setInitialBitrateEstimate(it.toLong() * 1000L)
                .build()
        } ?: DefaultBandwidthMeter.getSingletonInstance(this)
    }
    /**
     * Null means no override from initialize(), so rendererConfigProvider falls back to the PCS
     * value.
     */
    private var forceDecoderReinitOnFrameRateChange: Boolean? = null
    private var requiresTunnelingDecoder: Boolean? = null
    /**
     * Rebuilt on each call, so it reflects the latest PCS response and any override set in
     * initialize(). Only the two overridable fields can differ from the PCS renderer config; the
     * others are always copied from it.
     */
    private val rendererConfigProvider: () -> RendererConfig = {
        val cachedResponse = pcsResponseProvider.get()
        val defaultRenderConfig = cachedResponse.rendererConfig
        RendererConfig(
            forceDecoderReinitOnFrameRateChange = forceDecoderReinitOnFrameRateChange
                ?: defaultRenderConfig.forceDecoderReinitOnFrameRateChange,
            forceDecoderReconfigureOnInputFormatExceeded = defaultRenderConfig.forceDecoderReconfigureOnInputFormatExceeded,
            requiresTunnelingDecoder = requiresTunnelingDecoder
                ?: defaultRenderConfig.requiresTunnelingDecoder,
            minUHDCompressionRatio = defaultRenderConfig.minUHDCompressionRatio,
            increaseCodecMaxValuesWhenCannotReuseCodec = defaultRenderConfig.increaseCodecMaxValuesWhenCannotReuseCodec,
        )
    }
    /**
     * Shared by the preload manager and PlayerFactory, so preloaded media and players use the same
     * load control, looper, renderer config and bandwidth meter.
     */
    private val preloadManagerBuilderProvider = PreloadManagerBuilderProvider(
        application = application,
        loadControl = DmpLoadControl(
            wrappedLoadControl = buildLoadControl(playbackServiceConfiguration.playerCacheConfiguration.exoConfigParams),
            shouldContinueLoadingProvider = shouldContinueLoadingProvider,
        ),
        dmpMediaSourceFactoryProvider = dmpMediaSourceFactoryProvider,
        looper = { preloadLooper.value },
        sessionIndexProvider = activeSessionIndexProvider,
        preloadStrategyProvider = preloadStrategyProvider,
        metadataRenderer = playbackServiceConfiguration.metadataRendererProvider,
        rendererConfigProvider = rendererConfigProvider,
        bandwidthMeter = bandwidthMeter,
    )

    /**
     * Built once per service and released in release(); sessions, activeSessionIndexProvider and
     * preloadStrategyProvider all reach this same instance.
     */
    private val preloadManager: DefaultPreloadManager = preloadManagerBuilderProvider.get().build().apply {
        this.addListener(DmpPreloadManagerListener())
    }

    private val playerFactory =
        PlayerFactory(
            application = application,
            playerCacheExoConfigParams = playbackServiceConfiguration.playerCacheConfiguration.exoConfigParams,
            preloadManagerBuilderProvider = preloadManagerBuilderProvider,
            shouldContinueLoadingProvider = shouldContinueLoadingProvider,
            dmpMediaSourceFactoryProvider = dmpMediaSourceFactoryProvider,
            looper = { preloadLooper.value },
            metadataRenderer = playbackServiceConfiguration.metadataRendererProvider,
            rendererConfigProvider = rendererConfigProvider,
            bandwidthMeter = bandwidthMeter,
        )
    private val convivaAppLifecycleListener = ConvivaAppLifecycleListener()
    private val delegates: List<PlaybackServiceDelegate> = listOf(
        MediaCapabilitiesEventDelegate(
            mediaCapabilitiesInfoProvider,
            listeners,
            coroutineScope,
        ),
    )
    /**
     * Added as observers of lifecycleOwner in initialize() and removed in release().
     */
    @VisibleForTesting
    internal val lifecycleListeners: List<DefaultLifecycleObserver> = listOf(
        hdmiEventListener,
        drmRepository,
        convivaAppLifecycleListener,
        audioBecomingNoisyEventListener,
    )
    /**
     * Replaced in initialize(); each session module receives the value current at the time the
     * session is created.
     */
    private var retryConfig: RetryConfig = RetryConfig()
    private val playerCache = PlayerCache(
        playerFactory = playerFactory,
        configuration = playbackServiceConfiguration.playerCacheConfiguration,
    )
    private val exoPlayerInstanceManager = ExoPlayerInstanceManager(
        playerCache = playerCache,
        playerFactory = playerFactory,
    )

    /**
     * Created on first use, which may be through a session's supplier; release() also touches it
     * and so creates it if no session ever did.
     */
    private val networkTypeProvider: NetworkTypeProvider by lazy {
        NetworkTypeProvider(context = application)
    }

    private val lowRamDeviceProvider: LowRamDeviceProvider by lazy {
        LowRamDeviceProvider(application)
    }

    /**
     * Set only when initialize() is asked to handle audio focus; while null, sessions are not
     * registered for focus handling.
     */
    private var audioFocusManager: AudioFocusManager? = null
    private var drmInfoJob: Job? = null
    private var pcsFetchJob: Job? = null

    // Rebuilds the DRM and media clients with the given network timeouts.
    private fun applyResolvedPlaybackNetworkTimeouts(timeouts: PlaybackNetworkTimeouts) {
        // Each client is rebuilt from baseOkHttpClient, so other settings of the base client carry
        // over and only the timeouts (plus the playlist cache for media) differ.
        drmOkHttpClient = baseOkHttpClient.newBuilder()
            .withTimeouts(timeouts)
            .build()
        mediaOkHttpClient = baseOkHttpClient.newBuilder()
            .withTimeouts(timeouts)
            .withPlaylistCache(cacheDirProvider)
            .build()
        // Replacing this field is what makes dataSourceFactory serve the new media client.
        mediaDataSourceFactory = OkHttpDataSource.Factory(mediaOkHttpClient)
    }

    /**
     * Network type and DRM client are passed as suppliers, so a session reads the current values
     * when it uses them, including clients rebuilt after the PCS fetch.
     */
    private fun createExoPlaybackSessionModule(
        creationParameters: CreationParameters,
        mediaParameters: MediaParameters?,
        convivaSessionData: ConvivaSessionData?,
    ) = ExoPlaybackSessionModule(
        creationParameters = creationParameters,
        mediaParameters = mediaParameters,
        convivaSessionData = convivaSessionData,
        context = application,
        exoPlaybackService = this,
        activitySessionId = activitySessionId,
        mediaApi = mediaApi,
        offlineMediaApi = offlineApi,
        sessionApi = sessionApi,
        edgeSdk = edgeSdk,
        bookmarksApi = bookmarksApi,
        errorApi = errorApi,
        eventsSdk = eventsSdk,
        advertisingIdProvider = advertisingIdProvider,
        okHttpEventListenerFactory = okHttpEventListenerFactory,
        cacheDirProvider = cacheDirProvider,
        playerCacheExoConfigParams = playbackServiceConfiguration.playerCacheConfiguration.exoConfigParams,
        exoPlayerInstanceManager = exoPlayerInstanceManager,
        dataSourceFactory = dataSourceFactory,
        networkAnalyticsEventProvider = okHttpEventListenerFactory,
        capabilityProvider = capabilityProvider,
        sgaiInsertionManager = sgaiInsertionManager,
        activeSessionIndexProvider = activeSessionIndexProvider,
        preloadManager = preloadManager,
        dmpMediaSourceFactoryProvider = dmpMediaSourceFactoryProvider,
        networkTypeProviderSupplier = { networkTypeProvider },
        drmOkHttpClientSupplier = { drmOkHttpClient },
        playbackServiceEvents = events,
        appLogger = namespacedAppLogger,
        retryConfig = retryConfig,
        pcsResponseProvider = pcsResponseProvider,
        playbackServiceConfiguration = playbackServiceConfiguration,
        mediaCapabilitiesProvider = Vp9MediaCapabilitiesProvider(mediaCapabilitiesProvider),
    )

    /**
     * The event is built before the field changes so it carries the previous state as oldState; a
     * repeated state still produces an event.
     */
    private fun setState(state: PlaybackServiceState) {
        val stateEvent = PlaybackServiceEvent.PlaybackServiceStateEvent(
            oldState = this.state,
            newState = state,
            error = null,
        )
        this.state = state
        for (listener in listeners) {
            listener.onEvent(stateEvent)
        }
    }

    /**
     * check() throws IllegalStateException naming the calling thread when not on the main looper.
     */
    private fun verifyApplicationThread() {
        check(Looper.myLooper() == Looper.getMainLooper()) { "ExoPlaybackService is accessed on the wrong thread: ${Thread.currentThread().name}" }
    }

    override fun createDownloadSession(
        creationParameters: CreationParameters,
        mediaParameters: MediaParameters?,
    ): DownloadSession {
        verifyApplicationThread()
        TODO("Not yet implemented")
    }

    override fun createPlaybackSession(
        creationParameters: CreationParameters,
        mediaParameters: MediaParameters?,
    ): PlaybackSession {
        verifyApplicationThread()
        // Suspension is only logged; the session is still created and will not buffer until
        // resumeAllBuffering() clears the flag.
        if (isSuspended) {
            logcat(LogPriority.ERROR) { "Creating playback session while buffering is suspended. Did you call resumeAllBuffering()?" }
        }

        val convivaInitParameters = creationParameters.convivaInitParameters
        // Conviva data is null when the session has no init parameters or when initialize() got no
        // Conviva service parameters; otherwise the init and optional media parameters are added
        // to the result of copy(), not to serviceConvivaData.
        val convivaSessionData = if (convivaInitParameters == null) {
            null
        } else {
            serviceConvivaData?.copy()?.apply {
                addConvivaInitParameters(convivaInitParameters)
                mediaParameters?.convivaMediaParameters?.let {
                    addConvivaMediaParameters(it)
                }
            }
        }
        val session = ExoPlaybackSessionFactory(
            createExoPlaybackSessionModule(
                creationParameters = creationParameters,
                mediaParameters = mediaParameters,
                convivaSessionData = convivaSessionData,
            ),
        ).newInstance()

        // The session is registered with the HDMI listener, the DRM repository and, when present,
        // the audio focus manager before the count is raised.
        hdmiEventListener.addPlaybackSession(session)
        drmRepository.addPlaybackSession(session)
        audioFocusManager?.addPlaybackSession(session)
        sessionCount.incrementAndGet()
        return session
    }

    internal fun debugString(): String {
        return "ExoPlaybackService(state=$state, sessions=${sessionCount.get()}, isSuspended=$isSuspended)"
    }

    override fun deleteDownloadSession(contentId: String) {
        verifyApplicationThread()
        TODO("Not yet implemented")
    }

    override fun events(): Flow<PlaybackServiceEvent> = events

    override val allDownloadSessions: List<DownloadSession>
        get() {
            verifyApplicationThread()
            TODO("Not yet implemented")
        }

    /**
     * Reports playerCache's count; reads must also happen on the main thread.
     */
    fun getAvailablePlayersCount(): Int {
        verifyApplicationThread()
        return playerCache.availablePlayersCount
    }

    /**
     * Returns a new snapshot each time, combining the current state with the latest media
     * capabilities info.
     */
    override val dataSource: PlaybackServiceDataSource
        get() {
            verifyApplicationThread()
            return PlaybackServiceDataSource(
                playbackServiceState = state,
                mediaCapabilitiesInfo = mediaCapabilitiesInfoProvider.get(),
            )
        }

    /**
     * setState runs first, so listeners subscribed before initialize() see the
     * Uninitialized-to-Initialized transition before any HDCP or capability events.
     */
    override fun initialize(params: PlaybackService.Parameters) {
        verifyApplicationThread()
        initializeLogcat(params.logLevel)
        setState(PlaybackServiceState.Initialized)

        for (listener in lifecycleListeners) {
            lifecycleOwner.lifecycle.addObserver(listener)
        }
        // Runs in the lifecycle owner's scope, so it stops when that lifecycle is destroyed or
        // when release() cancels it, and each HDCP level from the flow becomes an HdcpEvent for
        // all listeners.
        drmInfoJob = lifecycleOwner.lifecycleScope.launch {
            drmRepository.lastKnownHdcpLevelFlow.collect { hdcpLevel ->
                for (listener in listeners) {
                    listener.onEvent(PlaybackServiceEvent.HdcpEvent(hdcpLevel))
                }
            }
        }
        // Kept at service level and combined with per-session parameters in createPlaybackSession.
        params.convivaServiceParameters?.let { convivaServiceParams ->
            serviceConvivaData = ConvivaSessionData(convivaServiceParams, "ExoPlayer-DMP")
        }
        // Only non-null parameters replace the overrides, so a null leaves the PCS value in charge
        // of that field.
        params.requiresTunnelingDecoder?.let {
            requiresTunnelingDecoder = it
        }
        params.forceDecoderReinitOnFrameRateChange?.let {
            forceDecoderReinitOnFrameRateChange = it
        }
        retryConfig = params.retryConfig

        // The manager exists only when requested; sessions created later are registered with it.
        if (params.handleAudioFocus) {
            val audioManager = application.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            audioFocusManager = AudioFocusManager(
                audioManager = audioManager,
                coroutineScope = coroutineScope,
            )
        }

        // Sessions created before this job completes use defaultTimeouts and whatever
        // pcsResponseProvider held before; later sessions and client reads see the fetched values.
        pcsFetchJob = coroutineScope.launch {
            val pcsClientConfig: PcsClientConfig = params.platformParameters
                .pcsClientConfig
                .copy(isLowRam = lowRamDeviceProvider.get())
            // The fetch uses its own client with every timeout set to 10 000 ms, independent of
            // the playback timeouts it is about to resolve.
            baseOkHttpClient.newBuilder()
                    .withIdenticalTimeouts(timeoutMs = 10_000L)
                    .build().fetchPcs(
                pcsClientConfig,
                PlayerFramework.EXOPLAYER,
            )
                .also { fetchedResponse ->
                    pcsResponseProvider.setResponse(fetchedResponse)
                    // The app's networkConfig is resolved together with the fetched network
                    // settings, and the playback clients are rebuilt from the result.
                    val resolvedNetwork = PlaybackNetworkTimeouts.resolve(
                        params.networkConfig,
                        fetchedResponse.network,
                    )
                    applyResolvedPlaybackNetworkTimeouts(resolvedNetwork)
                    logcat(LogPriority.VERBOSE) { "PCS: $fetchedResponse" }
                }
            // Capability info is initialized only after the PCS fetch and timeout update have run.
            mediaCapabilitiesInfoProvider.initialize()
        }
    }

    /**
     * Called with the releasing session; the count is decremented whether or not the session was
     * registered with audio focus.
     */
    internal fun onSessionReleased(
        playbackSession: PlaybackSession,
        usedAdHocPlayerInstance: Boolean,
    ) {
        verifyApplicationThread()
        audioFocusManager?.removePlaybackSession(playbackSession)
        val sessions = sessionCount.decrementAndGet()
        // A session that used an ad hoc player did not use the cache, so the cache is not asked to
        // release players for it.
        if (!usedAdHocPlayerInstance) {
            playerCache.releasePlayersIfPossible(sessions)
        }
    }

    /**
     * Resets the count and the suspended flag so a later initialize() starts clean.
     */
    override fun release() {
        verifyApplicationThread()
        sessionCount.set(0)
        // The state event goes out before listeners are cleared, so subscribers receive
        // Uninitialized.
        setState(PlaybackServiceState.Uninitialized)
        drmInfoJob?.cancel()
        pcsFetchJob?.cancel()

        listeners.clear()
        mediaCapabilitiesInfoProvider.release()
        okHttpEventListenerFactory.clear()
        for (listener in lifecycleListeners) {
            lifecycleOwner.lifecycle.removeObserver(listener)
        }
        // The preload manager and player cache are released before the preload looper is quit.
        preloadManager.release()
        playerCache.release()
        audioFocusManager?.release()
        isSuspended = false
        SharedResources.release()
        networkTypeProvider.release()
        // isInitialized() avoids starting the thread only to stop it; quitSafely lets already-due
        // messages run first.
        if (preloadLooper.isInitialized()) {
            preloadLooper.value.quitSafely()
        }
    }

    override fun renewPersistedContentKey(contentId: String) {
        verifyApplicationThread()
        TODO("Not yet implemented")
    }

    override fun restoreAllDownloadSessions(): List<DownloadSession> {
        verifyApplicationThread()
        TODO("Not yet implemented")
    }

    /**
     * invalidate() makes the preload manager re-evaluate its strategy, which now sees that loading
     * may continue.
     */
    override fun resumeAllBuffering() {
        verifyApplicationThread()
        isSuspended = false
        preloadManager.invalidate()
    }

    /**
     * Read by preloadStrategyProvider on its next evaluation.
     */
    fun setPreloadStrategy(strategy: PreloadStrategy) {
        verifyApplicationThread()
        preloadStrategyProvider.preloadStrategy = strategy
    }

    /**
     * The flag stops the load control and preload strategy from continuing to load, and
     * invalidate() applies this to preloaded media right away.
     */
    override fun stopAllBuffering() {
        verifyApplicationThread()
        isSuspended = true
        preloadManager.invalidate()
    }

    @AnyThread
    override fun subscribe(listener: PlaybackServiceListener) {
        verifyApplicationThread()
        // Listeners added here receive state, HDCP and capability events until removed or until
        // release() clears them.
        listeners.add(listener)
    }

    @AnyThread
    override fun unsubscribe(listener: PlaybackServiceListener) {
        verifyApplicationThread()
        listeners.remove(listener)
    }
}
