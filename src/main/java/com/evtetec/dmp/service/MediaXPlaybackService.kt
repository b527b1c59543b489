/*
 * Implements PlaybackService by pairing a native playback service with Kotlin-side listeners,
 * configuration fetched over HTTP, and at most one tracked playback session at a time. initialize
 * registers the instance as the process-wide current service under a shared lock. It then fetches
 * the PCS response in the background and, only if the instance is still current, initializes the
 * native service and starts its thread. createPlaybackSession releases any prior session,
 * validates parameters, and returns a stub, auth-only or native-backed session, tracking only the
 * native-backed one. release tears down the session, observers, audio focus, native service and
 * thread, then clears the current-service slot.
 */
package com.evtetec.dmp.service

import android.app.Application
import android.content.Context
import android.media.AudioManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.evtetec.dmp.PlaybackService
import com.evtetec.dmp.PlaybackServiceDataSource
import com.evtetec.dmp.PlaybackServiceEvent
import com.evtetec.dmp.PlaybackServiceListener
import com.evtetec.dmp.PlaybackServiceState
import com.evtetec.dmp.PlaybackSession
import com.evtetec.dmp.PlaybackSessionEvent
import com.evtetec.dmp.PlaybackSessionState
import com.evtetec.dmp.ReleaseCause
import com.evtetec.dmp.download.DownloadSession
import com.evtetec.dmp.internal.AudioBecomingNoisyEventListener
import com.evtetec.dmp.internal.AudioFocusManager
import com.evtetec.dmp.internal.HdmiBroadcastEventListener
import com.evtetec.dmp.internal.MediaCapabilitiesEventDelegate
import com.evtetec.dmp.internal.PlaybackServiceDelegate
import com.evtetec.dmp.internal.StubPlaybackSession
import com.evtetec.dmp.internal.capabilities.MediaCapabilitiesInfoProvider
import com.evtetec.dmp.internal.conviva.ConvivaAppLifecycleListener
import com.evtetec.dmp.internal.conviva.ConvivaSessionData
import com.evtetec.dmp.internal.lifecycle.BroadcastReceiverRegistrar
import com.evtetec.dmp.internal.logcat.initializeLogcat
import com.evtetec.dmp.internal.network.NetworkTypeProvider
import com.evtetec.dmp.internal.pbo.DmpMediaCapabilitiesProvider
import com.evtetec.dmp.internal.pbo.EdgeService
import com.evtetec.dmp.internal.pbo.PcsResponseProvider
import com.evtetec.dmp.internal.pcs.LowRamDeviceProvider
import com.evtetec.dmp.internal.pcs.PcsResponse
import com.evtetec.dmp.internal.pcs.PlayerFramework
import com.evtetec.dmp.internal.pcs.fetchPcs
import com.evtetec.dmp.internal.pcs.withForceSlideFromPcs
import com.evtetec.dmp.internal.shield.ShieldService
import com.evtetec.dmp.internal.util.shutdown
import com.evtetec.dmp.internal.util.withIdenticalTimeouts
import com.evtetec.dmp.internal.utils.PlaybackServiceListeners
import com.evtetec.dmp.rust.MediaXMediaPreferencesInfo
import com.evtetec.dmp.rust.MediaXPlaybackServiceJniBridge
import com.evtetec.dmp.rust.toMediaX
import com.evtetec.dmp.session.AuthOnlyPlaybackSession
import com.evtetec.dmp.session.MediaXPlaybackSession
import com.evtetec.dmp.transformer.EdgeTransformer
import com.evtetec.dmp.transformer.ShieldTransformer
import com.jalnovo.sdk.advertising.AdvertisingIdProvider
import com.jalnovo.sdk.edge.EdgeSdk
import com.jalnovo.sdk.error.ErrorApi
import com.jalnovo.sdk.events.EventsSdk
import com.jalnovo.sdk.media.MediaCapabilitiesProvider
import java.lang.ref.WeakReference
import java.util.UUID
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import logcat.LogPriority
import logcat.logcat
import okhttp3.OkHttpClient
import com.conviva.sdk.ConvivaAnalytics as AnalyticsSdk
import unnamed.PlatformApi

/**
 * Instance methods guard the companion's static slots with serviceLock, so while one instance is
 * current, any other instance's initialize is refused until the first is released. The constructor
 * defaults let callers inject the native service, thread, scope and shutdown timeout.
 */
@Suppress("UNUSED_PARAMETER")
class MediaXPlaybackService(
    private val application: Application,
    private val edgeSdk: EdgeSdk,
    private val errorApi: ErrorApi,
    private val eventsSdk: EventsSdk,
    private val mediaCapabilitiesProvider: MediaCapabilitiesProvider,
    private val advertisingIdProvider: AdvertisingIdProvider,
    private val lifecycleOwner: LifecycleOwner = ProcessLifecycleOwner.get(),
    private val activitySessionId: String = UUID.randomUUID().toString(),
    private val service: NativePlaybackService = NativePlaybackService(),
    private val thread: PlaybackServiceThread = PlaybackServiceThread(service),
    private val serviceScope: CoroutineScope = CoroutineScope(Dispatchers.Default + SupervisorJob()),
    // Maximum time (ms) to wait for the playback service thread to shutdown. If it times
    // out we log an error and continue releasing resources.
    private val shutdownMs: Long = 2500L,
    private val overrideMediaxLogLevel: String? = null,
) : PlaybackService {
    /**
     * replay = 1 hands a new collector the latest event at once, such as the last state change.
     * Together with the 63 extra slots there are 64 buffered events, and DROP_OLDEST discards the
     * oldest when full, so emitters never suspend.
     */
    private val events = MutableSharedFlow<PlaybackServiceEvent>(
        replay = 1,
        extraBufferCapacity = 63,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    /**
     * Its context is serviceScope plus Dispatchers.Main, so its work runs on the main thread under
     * the service's SupervisorJob. Its initialize is called only after native startup succeeds.
     */
    private val mediaCapabilitiesInfoProvider =
        MediaCapabilitiesInfoProvider(application, serviceScope + Dispatchers.Main)
    /**
     * Filled when the PCS fetch in initialize completes. Every EdgeService built by
     * createEdgeService reads from this one instance.
     */
    private val pcsResponseProvider = PcsResponseProvider()
    /**
     * One ShieldService backs every ShieldTransformer handed to auth-only and native-backed
     * sessions.
     */
    private val shieldService = ShieldService(edgeSdk)
    /**
     * Built from the service's scope and its events flow. The JNI bridge, the HDMI and noisy-audio
     * listeners and the capabilities delegate all report through this object.
     */
    private val listeners = PlaybackServiceListeners(serviceScope, events)
    /**
     * Handed to the native service in initialize, so native callbacks reach the Kotlin listeners.
     */
    private val jniPlaybackServiceListener = MediaXPlaybackServiceJniBridge(listeners)

    /**
     * Written only by the collector started in init when a PlaybackServiceStateEvent arrives. It
     * is read by dataSource.
     */
    private var state: PlaybackServiceState = PlaybackServiceState.Uninitialized

    /**
     * Holds a default PcsResponse until the fetch finishes. Sessions created earlier get the
     * default's playback settings and the default object itself.
     */
    private var pcsResponse: PcsResponse = PcsResponse()
    /**
     * Created only when params.handleAudioFocus is true. Otherwise it stays null, which is why
     * every use is null-safe.
     */
    private var audioFocusManager: AudioFocusManager? = null
    /**
     * Service-level Conviva data. Each session works on a copy extended with its own init and
     * media parameters.
     */
    private var serviceConvivaData: ConvivaSessionData? = null
    // consumed by the applications MediaX session instance.
    private var pqmConfiguration: PlaybackServiceEvent.PqmConfigurationEvent? = null
    // Set under serviceLock once the native service is initialized and its thread started.
    private var nativeStarted = false

    /**
     * One registrar is shared by the HDMI and noisy-audio listeners for their broadcast receivers.
     */
    private val broadcastReceiverRegistrar = BroadcastReceiverRegistrar(application)
    /**
     * Lazy, so the provider is built on first use rather than during construction. The companion
     * factory reads this instance's application.
     */
    private val networkTypeProvider: NetworkTypeProvider by lazy { createNetworkTypeProvider(this) }
    /**
     * First read inside the PCS fetch coroutine, where it sets isLowRam on the request.
     */
    private val lowRamDeviceProvider: LowRamDeviceProvider by lazy { createLowRamDeviceProvider(this) }
    private val hdmiEventListener = HdmiBroadcastEventListener(broadcastReceiverRegistrar, listeners)
    private val audioBecomingNoisyEventListener = AudioBecomingNoisyEventListener(broadcastReceiverRegistrar, listeners)
    private val convivaAppLifecycleListener = ConvivaAppLifecycleListener()
    /**
     * Added as lifecycle observers on the main thread in initialize and removed the same way in
     * release.
     */
    private val lifecycleListeners: List<DefaultLifecycleObserver> = listOf(hdmiEventListener, convivaAppLifecycleListener, audioBecomingNoisyEventListener)
    private val delegates: List<PlaybackServiceDelegate> = listOf(
        MediaCapabilitiesEventDelegate(mediaCapabilitiesInfoProvider, listeners, this.serviceScope)
    )

    /**
     * The collector below runs for the life of serviceScope on Dispatchers.Default, so state and
     * pqmConfiguration are written from that coroutine rather than from the caller's thread and
     * without serviceLock.
     */
    init {
        logcat(LogPriority.DEBUG) { "$activitySessionId new playback service instance" }

        serviceScope.launch {
            // For example, a PqmConfigurationEvent with pqmGroupID 0 is stored as a copy with -1,
            // while group 42 is stored unchanged. All other event types are ignored here.
            events.collect { event ->
                when (event) {
                    is PlaybackServiceEvent.PqmConfigurationEvent -> {
                        // store config here so we can apply it on new session creation;
                        // a zero group id is stored as NO_GROUP_ID
                        pqmConfiguration = event.takeIf { it.pqmGroupID != 0L }
                            ?: event.copy(pqmGroupID = NO_GROUP_ID)
                    }

                    is PlaybackServiceEvent.PlaybackServiceStateEvent -> state = event.newState
                    else -> {}
                }
            }
        }
    }

    /**
     * Each call builds a fresh EdgeService bound to the given session event flow. Auth-only
     * sessions pass a new flow that nothing else holds.
     */
    private fun createEdgeService(events: MutableSharedFlow<PlaybackSessionEvent>) = EdgeService(edgeSdk, DmpMediaCapabilitiesProvider(mediaCapabilitiesProvider), advertisingIdProvider, pcsResponseProvider, events)

    private fun toMap(adParameters: PlaybackSession.AdParameters) = mapOf<String, String>()

    override fun createDownloadSession(
        creationParameters: PlaybackSession.CreationParameters,
        mediaParameters: PlaybackSession.MediaParameters?
    ): DownloadSession {
        TODO("Not yet implemented")
    }

    override fun deleteDownloadSession(contentId: String) {
        TODO("Not yet implemented")
    }

    /**
     * Returns the shared flow itself typed as read-only, so a new collector receives the replayed
     * latest event.
     */
    override fun events(): Flow<PlaybackServiceEvent> {
        return events
    }

    override val allDownloadSessions: List<DownloadSession>
        get() = TODO("Not yet implemented")

    /**
     * Built fresh on every read from the current state and the capabilities provider's current
     * value.
     */
    override val dataSource: PlaybackServiceDataSource
        get() = PlaybackServiceDataSource(state, mediaCapabilitiesInfoProvider.get())

    /**
     * serviceLock is held only for the synchronous setup. The PCS fetch and native startup run
     * later on serviceScope and take the lock again. A second call, on this or another instance,
     * while a service is current logs an error and changes nothing.
     */
    override fun initialize(params: PlaybackService.Parameters) {
        serviceLock.withLock {
            // Runs before the duplicate check, so even a rejected call applies its log level.
            initializeLogcat(params.logLevel)

            // currentPlaybackService is a WeakReference. If the earlier instance was
            // garbage-collected without release, get() returns null and this call proceeds.
            currentPlaybackService?.get()?.let {
                logcat(LogPriority.ERROR) { "${it.activitySessionId} playback service already exists, you must release it first before calling PlaybackService.initialize()" }
                return
            }

            // Registered before the asynchronous fetch, so release and the post-fetch check can
            // compare against this instance.
            currentPlaybackService = WeakReference(this)

            logcat(LogPriority.DEBUG) { "$activitySessionId Initializing playback service" }

            // Lifecycle observers must be added on the main thread. Launching lets initialize be
            // called from any thread, so the observers attach shortly after it returns.
            serviceScope.launch(Dispatchers.Main) {
                lifecycleListeners.forEach { lifecycleOwner.lifecycle.addObserver(it) }
            }

            params.convivaServiceParameters?.let {
                serviceConvivaData = ConvivaSessionData(convivaServiceParameters = it, playerFrameworkName = "MediaX-DMP")
            }

            if (params.handleAudioFocus) {
                val audioManager = application.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                audioFocusManager = AudioFocusManager(audioManager, serviceScope)
            }

            // Runs on Dispatchers.Default, so the network fetch never blocks the caller or holds
            // serviceLock.
            serviceScope.launch {
                val pcsRequestParams = params.platformParameters.pcsClientConfig.copy(
                    isLowRam = lowRamDeviceProvider.get(),
                )
                // A client is built for this single fetch with every timeout set to 10,000 ms, and
                // it is shut down right after the response arrives.
                val okHttpClient = OkHttpClient.Builder().withIdenticalTimeouts(10_000L).build()

                val response = okHttpClient.fetchPcs(pcsRequestParams, PlayerFramework.MEDIAX)
                okHttpClient.shutdown()

                logcat(LogPriority.VERBOSE) { "PCS: $response" }
                // The response is published to the provider, the platform parameters' JSON and the
                // pcsResponse field before native startup. This lets the native service see
                // pcsResponseData through params.
                pcsResponseProvider.setResponse(response)
                params.platformParameters.pcsResponseData = response.json
                pcsResponse = response

                serviceLock.withLock {
                    // Skip native startup if this instance was released meanwhile.
                    if (this@MediaXPlaybackService != currentPlaybackService?.get()) return@launch

                    // The context is set and nAdkInit runs before initialize, and the thread
                    // starts only after the native service is initialized. nativeStarted becomes
                    // true only after thread.start, so release waits on the thread only when it
                    // was started.
                    service.setContext(application)
                    service.nAdkInit()
                    // When an override is given, only logLevel is replaced. For example, an
                    // override of "debug" replaces the caller's level, and all other params are
                    // kept.
                    val modifiedParams = overrideMediaxLogLevel?.let { params.copy(logLevel = it) } ?: params
                    service.initialize(modifiedParams.toMediaX(), jniPlaybackServiceListener)

                    thread.start()
                    nativeStarted = true

                    // Capabilities are initialized last, only after native startup succeeded for
                    // the still-current instance.
                    mediaCapabilitiesInfoProvider.initialize()
                }
            }
        }
    }

    /**
     * Null mediaParameters return an error stub before the lock is taken, so an existing session
     * survives. Otherwise any existing session is released before validation, so even an invalid
     * request ends it.
     */
    override fun createPlaybackSession(
        creationParameters: PlaybackSession.CreationParameters,
        mediaParameters: PlaybackSession.MediaParameters?
    ): PlaybackSession {
        if (mediaParameters == null) {
            logcat(LogPriority.ERROR) { "MediaParameters must be provided when creating a playback session with DisneyPlaybackService" }
            return StubPlaybackSession(PlaybackSessionState.Error)
        } else {
            serviceLock.withLock {
                // Release prior active session if present
                currentPlaybackSession?.get()?.let { existing ->
                    logcat(LogPriority.DEBUG) { "$activitySessionId playbackSessionId:${existing.playbackSessionId} releasing existing playback session before creating a new one" }
                    // serviceLock is reentrant, so a session release that calls back into this
                    // service's locked methods on this thread does not deadlock.
                    existing.release(ReleaseCause.Player)
                } ?: logcat(LogPriority.DEBUG) { "$activitySessionId no existing playback session to release before creating a new one" }

                // If neither shield url nor playlist are populated then
                // return StubPlaybackSession (with error state)
                if (mediaParameters.playbackParameters.shieldUrl == null &&
                    mediaParameters.playbackParameters.playlist == null &&
                    // The PlaybackParameters will be populated with the media descriptor, so we will need to check if the media id is empty.
                    (mediaParameters.playbackParameters.mediaDescriptor?.locator?.id?.isEmpty() == true ||
                        mediaParameters.playbackParameters.mediaDescriptor == null)
                ) {
                    logcat(LogPriority.ERROR) { "Missing playback parameters to create a playback session, shieldUrl: ${mediaParameters.playbackParameters.shieldUrl}, playlist: ${mediaParameters.playbackParameters.playlist}, playbackId: ${mediaParameters.playbackParameters.mediaDescriptor?.locator?.id}" }
                    return StubPlaybackSession(PlaybackSessionState.Error)
                }

                // Reaching here means a shieldUrl, a playlist or a descriptor with a non-empty id
                // is present. For example, only id "abc" passes, while a descriptor with id "" and
                // no url or playlist was rejected above.
                val playbackSessionId = UUID.randomUUID().toString()

                // Uses pcsResponse.playback as it stands now, so a session created before the
                // fetch completes gets the default response's settings.
                val updatedMediaParameters =
                    mediaParameters.withForceSlideFromPcs(pcsResponse.playback)

                // Auth-only sessions create no native session. They are not recorded as current
                // and are not added to the HDMI listener or the audio focus manager.
                if (updatedMediaParameters.playbackParameters.authOnly) {
                    return AuthOnlyPlaybackSession(
                        errorApi = errorApi,
                        edgeTransformer = EdgeTransformer(createEdgeService(MutableSharedFlow()), playbackSessionId),
                        shieldTransformer = ShieldTransformer(shieldService, playbackSessionId),
                        playbackSessionId = playbackSessionId,
                        originalParams = updatedMediaParameters
                    )
                }

                logcat(LogPriority.DEBUG) { "$playbackSessionId creating native playback session" }
                // The returned Long is the native session handle that the MediaXPlaybackSession
                // receives as nativeHandle.
                val nativePlaybackSessionReference = nativeCreatePlaybackSession(creationParameters, updatedMediaParameters)

                // Stays null unless the creation parameters carry convivaInitParameters and
                // initialize stored service-level Conviva data. Media parameters are added only
                // when also present.
                var convivaData =
                    creationParameters.convivaInitParameters?.let { convivaInitParameters ->
                        serviceConvivaData?.copy()?.also {
                            it.addConvivaInitParameters(convivaInitParameters)

                            updatedMediaParameters.convivaMediaParameters?.let { convivaMediaParameters ->
                                it.addConvivaMediaParameters(convivaMediaParameters)
                            }
                        }
                    }

                // Buffered like the service's events flow. One flow per session is shared between
                // the session and its EdgeService.
                val playbackSessionEvents = MutableSharedFlow<PlaybackSessionEvent>(
                    replay = 1,
                    extraBufferCapacity = 63,
                    onBufferOverflow = BufferOverflow.DROP_OLDEST,
                )

                // serviceLock is handed to the session, so the session and service serialize on
                // the same lock.
                return MediaXPlaybackSession(
                    application = application,
                    mediaXPlaybackService = this,
                    nativePlaybackService = service,
                    nativeHandle = nativePlaybackSessionReference,
                    activitySessionId = activitySessionId,
                    playbackSessionId = playbackSessionId,
                    edgeSdk = edgeSdk,
                    errorApi = errorApi,
                    advertisingIdProvider = advertisingIdProvider,
                    eventsSdk = eventsSdk,
                    creationParameters = creationParameters,
                    mediaParameters = updatedMediaParameters,
                    convivaSessionData = convivaData,
                    pcsResponse = pcsResponse,
                    edgeTransformer = EdgeTransformer(createEdgeService(playbackSessionEvents), playbackSessionId),
                    shieldTransformer = ShieldTransformer(shieldService, playbackSessionId),
                    pqmConfiguration = pqmConfiguration,
                    serviceLock = serviceLock,
                    networkTypeProvider = networkTypeProvider,
                    events = playbackSessionEvents
                ).also {
                    // Recorded while the lock is still held. A concurrent createPlaybackSession on
                    // another thread therefore waits, then sees and releases this session.
                    currentPlaybackSession = WeakReference(it)
                    hdmiEventListener.addPlaybackSession(it)
                    audioFocusManager?.addPlaybackSession(it)
                }
            }
        }
    }

    /**
     * Takes no lock itself. The third map is always empty, and missing preferences fall back to a
     * default MediaXMediaPreferencesInfo.
     */
    fun nativeCreatePlaybackSession(
        creationParameters: PlaybackSession.CreationParameters,
        mediaParams: PlaybackSession.MediaParameters
    ): Long = service.createPlaybackSession(
        mediaParams.playbackParameters.toMap(),
        mediaParams.adParameters?.let { toMap(it) } ?: mapOf(),
        mapOf(),
        mediaParams.mediaPreferences?.toMediaX() ?: MediaXMediaPreferencesInfo(),
        creationParameters.availableOffline,
        creationParameters.hasPrivacyOptOut
    )

    /**
     * Only the current instance proceeds, and a second call returns at once because the slot is
     * cleared at the end. A throw from the session's release is caught and logged so the rest of
     * the teardown still runs.
     */
    override fun release() {
        serviceLock.withLock {
            if (this != currentPlaybackService?.get()) return

            currentPlaybackSession?.get()?.let { session ->
                try {
                    logcat(LogPriority.DEBUG) { "$activitySessionId Playback service releasing session ${session.playbackSessionId}" }
                    session.release(ReleaseCause.Player)
                    logcat(LogPriority.DEBUG) { "$activitySessionId Playback service finished releasing session ${session.playbackSessionId}" }
                } catch (t: Throwable) {
                    logcat(LogPriority.ERROR) { "Error during session release" }
                }
            }

            logcat(LogPriority.DEBUG) { "$activitySessionId Releasing playback service" }
            // Remove lifecycle observers on the main thread.
            serviceScope.launch(Dispatchers.Main) {
                lifecycleListeners.forEach { lifecycleOwner.lifecycle.removeObserver(it) }
            }
            audioFocusManager?.release()
            // Signal native service to stop.
            if (nativeStarted) service.release()
            // Mark service shutdown.
            thread.isShutdown().getAndSet(true)
            // Wait for the service thread to acknowledge shutdown with a timeout.
            val signalled = !nativeStarted || thread.condVar.block(shutdownMs)
            if (!signalled) {
                logcat(LogPriority.ERROR) { "ServiceThread shutdown timeout" }
            }

            // Releases the process-wide Conviva analytics SDK, regardless of whether a session
            // used it.
            AnalyticsSdk.release()

            // Cleared after the native service and thread are told to stop, so no further listener
            // notifications go out from this instance.
            listeners.clear()
            currentPlaybackService?.clear()
            currentPlaybackService = null

            logcat(LogPriority.DEBUG) { "$activitySessionId finished release" }
        }
    }

    // Forgets the current playback session if it is the given one.
    fun releasePlaybackSession(playbackSession: PlaybackSession) {
        // Matches by equality with the tracked session. A different or untracked session leaves
        // tracking unchanged. The session's own release is not called here.
        serviceLock.withLock {
            currentPlaybackSession?.get()?.let {
                if (playbackSession == it) {
                    logcat(LogPriority.DEBUG) { "${it.playbackSessionId} releasing playback session" }

                    audioFocusManager?.removePlaybackSession(playbackSession)
                    currentPlaybackSession?.clear()
                    currentPlaybackSession = null
                }
            }
        }
    }

    override fun renewPersistedContentKey(contentId: String) {
        TODO("Not yet implemented")
    }

    override fun restoreAllDownloadSessions(): List<DownloadSession> {
        TODO("Not yet implemented")
    }

    override fun resumeAllBuffering() {
        TODO("Not yet implemented")
    }

    override fun stopAllBuffering() {
        TODO("Not yet implemented")
    }

    @PlatformApi
    override fun subscribe(listener: PlaybackServiceListener) {
        // Delegates to the shared listener set, which release clears.
        listeners.add(listener)
    }

    @PlatformApi
    override fun unsubscribe(listener: PlaybackServiceListener) {
        listeners.remove(listener)
    }

    /**
     * Holds static state shared by all instances in the process.
     */
    companion object {

        // Only one playback service and one playback session are tracked at a time.

        private fun createNetworkTypeProvider(playbackService: MediaXPlaybackService) = NetworkTypeProvider(playbackService.application)
        private fun createLowRamDeviceProvider(it: MediaXPlaybackService) = LowRamDeviceProvider(it.application)

        /**
         * Weak references keep the tracked service and session from being held alive by this
         * tracking alone.
         */
        private var currentPlaybackService: WeakReference<MediaXPlaybackService>? = null
        private var currentPlaybackSession: WeakReference<MediaXPlaybackSession>? = null
        /**
         * One lock for every instance, also handed to each MediaXPlaybackSession.
         */
        private val serviceLock = ReentrantLock()

        /**
         * Stands in for a zero pqmGroupID in the stored configuration.
         */
        private const val NO_GROUP_ID = -1L
    }
}
