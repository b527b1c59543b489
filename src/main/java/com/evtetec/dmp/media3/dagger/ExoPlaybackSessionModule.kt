/*
 * Dagger bindings for one playback session: values the caller hands to the constructor are
 * republished as-is, while the module itself creates the per-session event flows, coroutine scope,
 * session id and helper objects. Methods marked PlaybackSessionScope run once per session
 * component, and every consumer in that session shares the result. Unmarked methods run again at
 * each injection, so the supplier lambdas and `get()` calls are re-invoked every time. The
 * thumbnail delegate is built from other bindings of this graph, including the shared session
 * event flow and scope.
 */
package com.evtetec.dmp.media3.dagger

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.Dispatchers
import android.content.Context
import androidx.media3.datasource.DataSource
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.preload.DefaultPreloadManager
import com.evtetec.dmp.ActivitySessionId
import com.evtetec.dmp.AppLogger
import com.evtetec.dmp.PlaybackSession
import com.evtetec.dmp.PlaybackServiceEvent
import com.evtetec.dmp.PlaybackSessionEvent
import com.evtetec.dmp.PlaybackSessionId
import com.evtetec.dmp.RetryConfig
import com.evtetec.dmp.TimelineInfo
import com.evtetec.dmp.drm.DrmSessionConfigParams
import com.evtetec.dmp.internal.conviva.ConvivaEvent
import com.evtetec.dmp.internal.conviva.ConvivaSessionData
import com.evtetec.dmp.internal.dagger.PlaybackSessionScope
import com.evtetec.dmp.internal.network.NetworkAnalyticsEventProvider
import com.evtetec.dmp.internal.network.NetworkTypeProvider
import com.evtetec.dmp.internal.network.OkHttpEventListenerFactory
import com.evtetec.dmp.internal.pbo.DmpMediaCapabilitiesProvider
import com.evtetec.dmp.internal.pbo.PcsResponseProvider
import com.evtetec.dmp.internal.pqoe.PqoeEventHelper
import com.evtetec.dmp.internal.sgai.SgaiEvent
import com.evtetec.dmp.internal.thumbnails.ThumbnailService
import com.evtetec.dmp.internal.utils.PlaybackSessionListenersWorkerDispatcher
import com.evtetec.dmp.media3.DrmSessionConfigParamsProvider
import com.evtetec.dmp.media3.ExoConfigParams
import com.evtetec.dmp.media3.ExoPlaybackService
import com.evtetec.dmp.media3.ExoPlayerInstanceManager
import com.evtetec.dmp.media3.MediaItemPayloadProvider
import com.evtetec.dmp.media3.MediaParametersProvider
import com.evtetec.dmp.media3.ThumbnailDelegate
import com.evtetec.dmp.media3.TimelineInfoProvider
import com.evtetec.dmp.media3.ads.SgaiInsertionManager
import com.evtetec.dmp.media3.sdk.CapabilityProvider
import com.evtetec.dmp.sdk.Vp9MediaCapabilitiesProvider
import com.evtetec.dmp.sequential.ActiveSessionIndexProvider
import com.evtetec.dmp.sequential.DmpMediaSourceFactoryProvider
import com.evtetec.dmp.sequential.ExoPlaybackServiceConfiguration
import com.evtetec.dmp.trickplay.bif.BifBitmapManager
import com.jalnovo.sdk.advertising.AdvertisingIdProvider
import com.jalnovo.sdk.bookmarks.BookmarksApi
import com.jalnovo.sdk.edge.EdgeSdk
import com.jalnovo.sdk.error.ErrorApi
import com.jalnovo.sdk.events.EventsSdk
import com.jalnovo.sdk.media.MediaApi
import com.jalnovo.sdk.media.offline.OfflineMediaApi
import com.jalnovo.sdk.session.SessionApi
import dagger.Module
import dagger.Provides
import java.io.File
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import okhttp3.OkHttpClient

/**
 * One instance of this module is built per session component, so its constructor values stay fixed
 * for that session.
 */
@Module
class ExoPlaybackSessionModule(
    private val creationParameters: PlaybackSession.CreationParameters,
    private val mediaParameters: PlaybackSession.MediaParameters?,
    private val convivaSessionData: ConvivaSessionData?,
    private val context: Context,
    private val exoPlaybackService: ExoPlaybackService,
    private val activitySessionId: ActivitySessionId,
    private val mediaApi: MediaApi,
    private val offlineMediaApi: OfflineMediaApi,
    private val sessionApi: SessionApi,
    private val edgeSdk: EdgeSdk,
    private val bookmarksApi: BookmarksApi,
    private val errorApi: ErrorApi,
    private val eventsSdk: EventsSdk,
    private val advertisingIdProvider: AdvertisingIdProvider,
    private val networkAnalyticsEventProvider: NetworkAnalyticsEventProvider,
    private val cacheDirProvider: Function0<@JvmSuppressWildcards File>,
    private val playerCacheExoConfigParams: ExoConfigParams,
    private val exoPlayerInstanceManager: ExoPlayerInstanceManager,
    private val dataSourceFactory: DataSource.Factory,
    private val okHttpEventListenerFactory: OkHttpEventListenerFactory,
    private val capabilityProvider: CapabilityProvider,
    private val sgaiInsertionManager: SgaiInsertionManager,
    private val activeSessionIndexProvider: ActiveSessionIndexProvider,
    private val preloadManager: DefaultPreloadManager,
    private val dmpMediaSourceFactoryProvider: DmpMediaSourceFactoryProvider,
    private val networkTypeProviderSupplier: @JvmSuppressWildcards Function0<NetworkTypeProvider>,
    private val drmOkHttpClientSupplier: @JvmSuppressWildcards Function0<OkHttpClient>,
    private val playbackServiceEvents: Flow<@JvmSuppressWildcards PlaybackServiceEvent>,
    private val appLogger: AppLogger?,
    private val retryConfig: RetryConfig,
    private val pcsResponseProvider: PcsResponseProvider,
    private val playbackServiceConfiguration: ExoPlaybackServiceConfiguration,
    private val mediaCapabilitiesProvider: Vp9MediaCapabilitiesProvider
) {
    // No replay and 64 extra buffer slots with drop-oldest, so emitters never suspend. A
    // subscriber sees only events emitted after it subscribes, and a slow one loses the oldest
    // pending events once 64 are queued.
    @Provides
    @PlaybackSessionScope
    fun convivaPlaybackEventFlow(): MutableSharedFlow<ConvivaEvent> = MutableSharedFlow(0, 64, BufferOverflow.DROP_OLDEST)

    // Scoped, so every consumer in the session shares one manager and a new session gets a fresh
    // one.
    @Provides
    @PlaybackSessionScope
    fun bifBitmapManager(): BifBitmapManager = BifBitmapManager()

    // Unscoped, so the supplier is invoked at each injection point; whether that yields a new
    // client or a cached one is decided by the supplier.
    @Provides
    fun drmOkHttpClient(): OkHttpClient = drmOkHttpClientSupplier()

    // Exposes the supplier itself, so consumers can defer obtaining the client until they need it.
    // `@JvmSuppressWildcards` keeps the Java type as `Function0<OkHttpClient>`, so the binding key
    // matches injection sites declared without wildcards.
    @Provides
    fun drmOkHttpClientInvoker(): Function0<@JvmSuppressWildcards OkHttpClient> =
        drmOkHttpClientSupplier

    // Unscoped: `get()` on the provider runs for each injection, so consumers created at different
    // times can receive different values.
    @Provides
    fun drmSessionConfigParams(
        realDrmSessionConfigParamsProvider: DrmSessionConfigParamsProvider
    ): DrmSessionConfigParams = realDrmSessionConfigParamsProvider.get()

    // Main.immediate runs listener work inline when the caller is already on the main thread, and
    // dispatches to the main thread otherwise.
    @PlaybackSessionListenersWorkerDispatcher
    @Provides
    fun playbackSessionListenersWorkerDispatcher(): CoroutineDispatcher =
        Dispatchers.Main.immediate

    // The SupervisorJob keeps one failing child coroutine from cancelling its siblings or the
    // scope. Scoped, so all session work shares this single scope.
    @Provides
    @PlaybackSessionScope
    fun playbackSessionCoroutineScope(): CoroutineScope =
        CoroutineScope(Dispatchers.Main.immediate + SupervisorJob())

    // Returns the same scoped instance under the read-only `Flow` type, so consumers that should
    // only collect are not handed the emit API.
    @Provides
    @PlaybackSessionScope
    fun playbackSessionEventsAsFlow(
        playbackSessionEventsFlow: MutableSharedFlow<PlaybackSessionEvent>
    ): Flow<PlaybackSessionEvent> = playbackSessionEventsFlow

    // Replay of 1 plus 63 extra slots gives 64 buffered events. A late collector immediately
    // receives the most recent event; beyond 64 pending, the oldest are dropped instead of
    // suspending the emitter.
    @Provides
    @PlaybackSessionScope
    fun playbackSessionEventsFlow(): MutableSharedFlow<PlaybackSessionEvent> = MutableSharedFlow(1, 63, BufferOverflow.DROP_OLDEST)

    // Binds the VP9-specific provider under the `DmpMediaCapabilitiesProvider` type, so consumers
    // of that type receive this constructor value.
    @Provides
    fun mediaCapabilitiesProvider(): DmpMediaCapabilitiesProvider {
        return mediaCapabilitiesProvider
    }

    // Asks the factory provider on every injection rather than caching a single factory.
    @Provides
    fun mediaSourceFactory(): MediaSource.Factory = dmpMediaSourceFactoryProvider.get()

    // Nullable binding: injection sites must also declare the type as nullable, because the
    // session may be created without media parameters.
    @Provides
    fun sessionMediaParameters(): PlaybackSession.MediaParameters? = mediaParameters

    // The supplier runs on each injection, so consumers read whatever provider it returns at that
    // moment.
    @Provides
    fun networkTypeProvider(): NetworkTypeProvider = networkTypeProviderSupplier()

    // Scoped, so this identifier is created once per session and every consumer in the session
    // sees the same value.
    @Provides
    @PlaybackSessionScope
    fun playbackSessionId(): PlaybackSessionId = PlaybackSessionId()

    @Provides
    fun playbackSessionRetryConfig(): RetryConfig = retryConfig

    // Replay of 1 plus 7 extra slots gives a buffer of 8; late subscribers get the last event, and
    // overflow drops the oldest.
    @Provides
    @PlaybackSessionScope
    fun sgaiEventFlow(): MutableSharedFlow<SgaiEvent> = MutableSharedFlow(1, 7, BufferOverflow.DROP_OLDEST)

    // Unscoped: the timeline is re-read from the provider at each injection, not captured once.
    @Provides
    fun timeline(provider: TimelineInfoProvider): TimelineInfo = provider.get()

    // The `cacheDirProvider` and `mediaApi` parameters shadow the same-named properties, so the
    // graph bindings are used; in this graph those bindings return the same constructor values.
    // The delegate receives the mutable events flow so it can emit into the session stream, and it
    // receives the session scope for its work.
    @Provides
    @PlaybackSessionScope
    fun thumbnailDelegate(
        playbackSessionEventsFlow: MutableSharedFlow<PlaybackSessionEvent>,
        sessionScope: CoroutineScope,
        cacheDirProvider: Function0<@JvmSuppressWildcards File>,
        mediaApi: MediaApi,
        mediaParametersProvider: MediaParametersProvider,
        mediaItemPayloadProvider: MediaItemPayloadProvider,
        bifBitmapManager: BifBitmapManager,
        thumbnailService: ThumbnailService
    ): ThumbnailDelegate =
        ThumbnailDelegate(
            playbackSessionEventsFlow,
            sessionScope,
            cacheDirProvider,
            mediaApi,
            mediaParametersProvider,
            mediaItemPayloadProvider,
            bifBitmapManager,
            thumbnailService
        )

    // Scoped, so one helper instance is shared across the session.
    @Provides
    @PlaybackSessionScope
    fun pqoeEventHelper(): PqoeEventHelper = PqoeEventHelper()

    // The remaining providers republish constructor values unchanged, making caller-supplied
    // objects injectable inside the session graph.
    @Provides
    fun activeSessionIndexProvider(): ActiveSessionIndexProvider = activeSessionIndexProvider

    @Provides
    fun activitySessionId(): ActivitySessionId = activitySessionId

    @Provides
    fun advertisingIdProvider(): AdvertisingIdProvider = advertisingIdProvider

    // Nullable: consumers must accept a missing logger.
    @Provides
    fun appLogger(): AppLogger? = appLogger

    @Provides
    fun bookmarksApi(): BookmarksApi = bookmarksApi

    // `@JvmSuppressWildcards` keeps the Java key `Function0<File>`; without it, Kotlin would emit
    // `Function0<? extends File>`, and that key would not match injection sites.
    @Provides
    fun cacheDirProvider(): Function0<@JvmSuppressWildcards File> = cacheDirProvider

    @Provides
    fun capabilityProvider(): CapabilityProvider = capabilityProvider

    @Provides
    fun context(): Context = context

    // Nullable: the session may be created without this data.
    @Provides
    fun convivaSessionData(): ConvivaSessionData? = convivaSessionData

    @Provides
    fun creationParameters(): PlaybackSession.CreationParameters = creationParameters

    @Provides
    fun dataSourceFactory(): DataSource.Factory = dataSourceFactory

    @Provides
    fun edgeSdk(): EdgeSdk = edgeSdk

    @Provides
    fun errorApi(): ErrorApi = errorApi

    @Provides
    fun eventsSdk(): EventsSdk = eventsSdk

    @Provides
    fun exoPlaybackService(): ExoPlaybackService = exoPlaybackService

    @Provides
    fun exoPlayerInstanceManager(): ExoPlayerInstanceManager = exoPlayerInstanceManager

    @Provides
    fun mediaApi(): MediaApi = mediaApi

    @Provides
    fun networkAnalyticsEventProvider(): NetworkAnalyticsEventProvider = networkAnalyticsEventProvider

    @Provides
    fun offlineMediaApi(): OfflineMediaApi = offlineMediaApi

    @Provides
    fun okHttpEventListenerFactory(): OkHttpEventListenerFactory = okHttpEventListenerFactory

    @Provides
    fun pcsResponseProvider(): PcsResponseProvider = pcsResponseProvider

    @Provides
    fun playbackServiceConfiguration(): ExoPlaybackServiceConfiguration = playbackServiceConfiguration

    // The wildcard suppression lets the `Flow` key match injection sites that are declared without
    // `? extends`.
    @Provides
    fun playbackServiceEvents(): Flow<@JvmSuppressWildcards PlaybackServiceEvent> = playbackServiceEvents

    @Provides
    fun playerCacheExoConfigParams(): ExoConfigParams = playerCacheExoConfigParams

    @Provides
    fun preloadManager(): DefaultPreloadManager = preloadManager

    @Provides
    fun sessionApi(): SessionApi = sessionApi

    @Provides
    fun sgaiInsertionManager(): SgaiInsertionManager = sgaiInsertionManager
}
