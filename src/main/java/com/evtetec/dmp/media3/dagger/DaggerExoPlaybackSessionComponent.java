/*
 * Builds the object graph for one playback session from an ExoPlaybackSessionModule and returns a
 * fully wired ExoPlaybackSession. Control runs from factory() to Factory.create(module) to
 * ExoPlaybackSessionComponentImpl, whose constructor runs initialize to link providers, so each
 * dependent factory holds the providers of its inputs. Providers wrapped by DoubleCheck build
 * their value on the first get() and return that cached instance afterwards, so every consumer
 * inside one component shares it. Bare factories are stored as returned and are not cached by this
 * component. playbackSession() then reads the stored providers, the module's static helpers and
 * three helper methods to call the ExoPlaybackSession constructor.
 */
package com.evtetec.dmp.media3.dagger;

import com.evtetec.dmp.PlaybackSessionId;
import com.evtetec.dmp.internal.HdmiConnectionDelegate;
import com.evtetec.dmp.internal.HdmiConnectionDelegate_Factory;
import com.evtetec.dmp.internal.analytics.AppAnalyticsDelegate;
import com.evtetec.dmp.internal.analytics.AppAnalyticsDelegate_Factory;
import com.evtetec.dmp.internal.eventedge.EventEdgeClient;
import com.evtetec.dmp.internal.eventedge.EventEdgeClient_Factory;
import com.evtetec.dmp.internal.pbo.EdgeService_Factory;
import com.evtetec.dmp.internal.pbo.PlaybackRightsService;
import com.evtetec.dmp.internal.pqoe.PlatformMetricsProvider;
import com.evtetec.dmp.internal.pqoe.PqoeEventHelper;
import com.evtetec.dmp.internal.programboundary.LiveEventAiringUpdateChecker;
import com.evtetec.dmp.internal.programboundary.LiveEventAiringUpdateChecker_Factory;
import com.evtetec.dmp.internal.shield.ShieldService_Factory;
import com.evtetec.dmp.internal.thumbnails.ThumbnailService_Factory;
import com.evtetec.dmp.internal.utils.PlaybackSessionListeners;
import com.evtetec.dmp.internal.utils.PlaybackSessionListeners_Factory;
import com.evtetec.dmp.media3.ClapDelegate;
import com.evtetec.dmp.media3.ClapDelegate_Factory;
import com.evtetec.dmp.media3.DrmSessionConfigParamsProvider_Factory;
import com.evtetec.dmp.media3.ExoPlaybackSession;
import com.evtetec.dmp.media3.ExoTracksDataProvider;
import com.evtetec.dmp.media3.ExoTracksDataProvider_Factory;
import com.evtetec.dmp.media3.LivePointProvider;
import com.evtetec.dmp.media3.LivePointProvider_Factory;
import com.evtetec.dmp.media3.MediaItemPayloadProvider;
import com.evtetec.dmp.media3.MediaItemPayloadProvider_Factory;
import com.evtetec.dmp.media3.MediaParametersProvider;
import com.evtetec.dmp.media3.MediaParametersProvider_Factory;
import com.evtetec.dmp.media3.PlaybackSessionStateProvider;
import com.evtetec.dmp.media3.PlaybackSessionStateProvider_Factory;
import com.evtetec.dmp.media3.PlayerProvider;
import com.evtetec.dmp.media3.PlayerProvider_Factory;
import com.evtetec.dmp.media3.SdkMarkerManager;
import com.evtetec.dmp.media3.SdkMarkerManager_Factory;
import com.evtetec.dmp.media3.ShieldMediaItemFactory_Factory;
import com.evtetec.dmp.media3.StandaloneMediaItemFactory_Factory;
import com.evtetec.dmp.media3.SurfaceManager;
import com.evtetec.dmp.media3.SurfaceManager_Factory;
import com.evtetec.dmp.media3.ThumbnailDelegate;
import com.evtetec.dmp.media3.ThumbnailInfoProvider;
import com.evtetec.dmp.media3.TimelineInfoProvider;
import com.evtetec.dmp.media3.TimelineInfoProvider_Factory;
import com.evtetec.dmp.media3.UniversalMediaItemFactory;
import com.evtetec.dmp.media3.UniversalMediaItemFactory_Factory;
import com.evtetec.dmp.media3.ads.pcs.SgaiConfigProvider;
import com.evtetec.dmp.media3.ads.pcs.SgaiConfigProvider_Factory;
import com.evtetec.dmp.media3.listeners.PlayerEventListenerState;
import com.evtetec.dmp.media3.listeners.PlayerEventListenerState_Factory;
import com.evtetec.dmp.media3.recovery.HdcpRecoveryDelegate;
import com.evtetec.dmp.media3.recovery.HdcpRecoveryDelegate_Factory;
import com.evtetec.dmp.media3.sdk.EdgeMediaItemFactory_Factory;
import com.evtetec.dmp.media3.sdk.SdkOfflineMediaItemFactory_Factory;
import com.evtetec.dmp.trickplay.bif.BifBitmapManager;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableSharedFlow;

import unnamed.BuilderMarker;
import unnamed.Preconditions3;
import dagger.internal.DoubleCheck;

public final class DaggerExoPlaybackSessionComponent {
    private DaggerExoPlaybackSessionComponent() {
    }

    /**
     * Returns a new Factory on each call; the null argument only selects the public constructor,
     * which ignores its BuilderMarker and delegates to the private no-argument constructor.
     */
    public static ExoPlaybackSessionComponent.Factory factory() {
        return new Factory(null);
    }

    public static final class Factory implements ExoPlaybackSessionComponent.Factory {
        public Factory(BuilderMarker marker) {
            this();
        }

        private Factory() {
        }

        /**
         * Each call builds a separate component with its own DoubleCheck wrappers, so instances
         * cached by one component are not reused by another, even when both were made from the
         * same module.
         */
        @Override
        public ExoPlaybackSessionComponent create(ExoPlaybackSessionModule module) {
            Preconditions3.checkNotNull(module);
            return new ExoPlaybackSessionComponentImpl(module, null);
        }
    }

    /**
     * All provider fields are raw dagger Providers assigned once in initialize. Their get()
     * results are plain Objects, which is why playbackSession() casts each one to the type its
     * constructor parameter expects.
     */
    public static final class ExoPlaybackSessionComponentImpl implements ExoPlaybackSessionComponent {
        private Provider advertisingIdProvider;
        private Provider appAnalyticsDelegateProvider;
        private Provider appLoggerProvider;
        private Provider bifBitmapManagerProvider;
        private Provider cacheDirProvider;
        private Provider capabilityProvider;
        private Provider clapDelegateProvider;
        private Provider convivaPlaybackEventFlowProvider;
        private Provider dataSourceFactoryProvider;
        private Provider drmOkHttpClientInvokerProvider;
        /**
         * Cached DrmSessionConfigParamsProvider built from mediaParametersProvider; the session
         * never receives it directly, it is only the input that drmSessionConfigParamsProvider2 is
         * built from.
         */
        private Provider drmSessionConfigParamsProvider;
        /**
         * The module's DRM session config params factory, fed by drmSessionConfigParamsProvider
         * and left unwrapped; the standalone and edge media item factories both receive this same
         * provider object.
         */
        private Provider drmSessionConfigParamsProvider2;
        private Provider edgeMediaItemFactoryProvider;
        private Provider edgeSdkProvider;
        private Provider edgeServiceProvider;
        private Provider eventEdgeClientProvider;
        private Provider eventsSdkProvider;
        private Provider exoTracksDataProvider;
        private Provider hdcpRecoveryDelegateProvider;
        private Provider hdmiConnectionDelegateProvider;
        private Provider liveEventAiringUpdateCheckerProvider;
        private Provider livePointProvider;
        private Provider mediaApiProvider;
        private Provider mediaCapabilitiesProvider;
        private Provider mediaItemPayloadProvider;
        private Provider mediaParametersProvider;
        private Provider offlineMediaApiProvider;
        private Provider okHttpEventListenerFactoryProvider;
        private Provider pcsResponseProvider;
        private Provider playbackServiceConfigurationProvider;
        private Provider playbackServiceEventsProvider;
        private Provider playbackSessionCoroutineScopeProvider;
        private Provider playbackSessionEventsAsFlowProvider;
        /**
         * Cached MutableSharedFlow of session events; many delegates and the session itself
         * receive it, and because it is wrapped in DoubleCheck they all publish to and collect
         * from one shared flow.
         */
        private Provider playbackSessionEventsFlowProvider;
        private Provider playbackSessionIdProvider;
        private Provider playbackSessionListenersProvider;
        private Provider playbackSessionListenersWorkerDispatcherProvider;
        private Provider playbackSessionRetryConfigProvider;
        private Provider playbackSessionStateProvider;
        private Provider playerEventListenerStateProvider;
        private Provider playerProvider;
        private Provider pqoeEventHelperProvider;
        private Provider sdkMarkerManagerProvider;
        private Provider sdkOfflineMediaItemFactoryProvider;
        private Provider sessionApiProvider;
        private Provider sgaiConfigProvider;
        private Provider sgaiEventFlowProvider;
        private Provider shieldMediaItemFactoryProvider;
        private Provider shieldServiceProvider;
        private Provider standaloneMediaItemFactoryProvider;
        private Provider surfaceManagerProvider;
        private Provider thumbnailDelegateProvider;
        private Provider thumbnailServiceProvider;
        private Provider timelineInfoProvider;
        private Provider timelineProvider;
        private Provider universalMediaItemFactoryProvider;
        private final ExoPlaybackSessionComponentImpl exoPlaybackSessionComponentImpl = this;
        private final ExoPlaybackSessionModule exoPlaybackSessionModule;

        /**
         * Stores the module before running initialize; the helper methods and playbackSession()
         * read this field later rather than the initialize parameter.
         */
        private ExoPlaybackSessionComponentImpl(ExoPlaybackSessionModule module) {
            this.exoPlaybackSessionModule = module;
            initialize(module);
        }

        /**
         * Public entry used by Factory.create; the marker argument is ignored and construction
         * continues in the private constructor.
         */
        public ExoPlaybackSessionComponentImpl(ExoPlaybackSessionModule module, BuilderMarker marker) {
            this(module);
        }

        /**
         * Order matters here. Each create(...) call receives the provider objects as they are at
         * that moment. A provider must therefore be assigned above every line that passes it on.
         * Moving an assignment below one of its consumers would hand that consumer null. Providers
         * wrapped with DoubleCheck.provider are distinct from the bare factories, which are
         * stored as returned.
         */
        private void initialize(ExoPlaybackSessionModule module) {
            // These four parameterless providers come first because later lines take them as
            // inputs, such as the DRM params chain, the player-based delegates, the timeline and
            // the thumbnail delegate.
            this.mediaParametersProvider = DoubleCheck.provider(MediaParametersProvider_Factory.create());
            this.mediaItemPayloadProvider = DoubleCheck.provider(MediaItemPayloadProvider_Factory.create());
            this.playbackSessionStateProvider = DoubleCheck.provider(PlaybackSessionStateProvider_Factory.create());
            this.playerProvider = DoubleCheck.provider(PlayerProvider_Factory.create());
            // Cached, so the standalone, edge and shield media item factories and the session all
            // receive one shared PqoeEventHelper.
            this.pqoeEventHelperProvider = DoubleCheck.provider(ExoPlaybackSessionModule_PqoeEventHelperFactory.create(module));
            this.offlineMediaApiProvider = ExoPlaybackSessionModule_OfflineMediaApiFactory.create(module);
            this.okHttpEventListenerFactoryProvider = ExoPlaybackSessionModule_OkHttpEventListenerFactoryFactory.create(module);
            // mediaParametersProvider must already be assigned here. The next line wraps this
            // cached provider in the module's DRM params factory, and its local copy is passed to
            // the standalone factory below.
            this.drmSessionConfigParamsProvider = DoubleCheck.provider(DrmSessionConfigParamsProvider_Factory.create(this.mediaParametersProvider));
            Provider drmConfigParamsProvider = ExoPlaybackSessionModule_DrmSessionConfigParamsFactory.create(module, this.drmSessionConfigParamsProvider);
            this.drmSessionConfigParamsProvider2 = drmConfigParamsProvider;
            // Held both in a local of its concrete factory type and in the field. The two refer to
            // the same object, so passing either one later is equivalent. The same pattern repeats
            // for several factories further down.
            ExoPlaybackSessionModule_DrmOkHttpClientInvokerFactory drmOkHttpClientInvokerFactory = ExoPlaybackSessionModule_DrmOkHttpClientInvokerFactory.create(module);
            this.drmOkHttpClientInvokerProvider = drmOkHttpClientInvokerFactory;
            // Needs the PQoE helper, OkHttp listener factory, DRM params and DRM OkHttp invoker,
            // so all four must already be assigned above.
            this.standaloneMediaItemFactoryProvider = DoubleCheck.provider(StandaloneMediaItemFactory_Factory.create(this.pqoeEventHelperProvider, this.okHttpEventListenerFactoryProvider, drmConfigParamsProvider, drmOkHttpClientInvokerFactory));
            // The edge SDK, media capabilities, advertising id and PCS response providers are all
            // assigned here because EdgeService_Factory takes them a few lines below.
            this.edgeSdkProvider = ExoPlaybackSessionModule_EdgeSdkFactory.create(module);
            this.mediaCapabilitiesProvider = ExoPlaybackSessionModule_MediaCapabilitiesProviderFactory.create(module);
            this.advertisingIdProvider = ExoPlaybackSessionModule_AdvertisingIdProviderFactory.create(module);
            this.pcsResponseProvider = ExoPlaybackSessionModule_PcsResponseProviderFactory.create(module);
            // The events flow is created here, just before its first consumer,
            // EdgeService_Factory. Every later line that passes playbackSessionEventsFlowProvider
            // reads this assignment.
            Provider sessionEventsFlowProvider = DoubleCheck.provider(ExoPlaybackSessionModule_PlaybackSessionEventsFlowFactory.create(module));
            this.playbackSessionEventsFlowProvider = sessionEventsFlowProvider;
            // Cached EdgeService; the edge media item factory below receives this single instance.
            this.edgeServiceProvider = DoubleCheck.provider(EdgeService_Factory.create(this.edgeSdkProvider, this.mediaCapabilitiesProvider, this.advertisingIdProvider, this.pcsResponseProvider, sessionEventsFlowProvider));
            this.sessionApiProvider = ExoPlaybackSessionModule_SessionApiFactory.create(module);
            ExoPlaybackSessionModule_CapabilityProviderFactory capabilityProviderFactory = ExoPlaybackSessionModule_CapabilityProviderFactory.create(module);
            this.capabilityProvider = capabilityProviderFactory;
            // The edge media item factory takes nine inputs, including the cached edge service,
            // the capability factory local and the second DRM params provider, so it can only come
            // after all of them are assigned.
            this.edgeMediaItemFactoryProvider = DoubleCheck.provider(EdgeMediaItemFactory_Factory.create(this.edgeServiceProvider, this.edgeSdkProvider, this.sessionApiProvider, this.pqoeEventHelperProvider, this.okHttpEventListenerFactoryProvider, capabilityProviderFactory, this.drmSessionConfigParamsProvider2, this.drmOkHttpClientInvokerProvider, this.playbackSessionEventsFlowProvider));
            // Left bare and built from the edge SDK alone; unlike edgeServiceProvider, this
            // component does not cache its result.
            this.shieldServiceProvider = ShieldService_Factory.create(this.edgeSdkProvider);
            this.shieldMediaItemFactoryProvider = DoubleCheck.provider(ShieldMediaItemFactory_Factory.create(this.shieldServiceProvider, this.pqoeEventHelperProvider));
            this.mediaApiProvider = ExoPlaybackSessionModule_MediaApiFactory.create(module);
            ExoPlaybackSessionModule_DataSourceFactoryFactory dataSourceFactoryFactory = ExoPlaybackSessionModule_DataSourceFactoryFactory.create(module);
            this.dataSourceFactoryProvider = dataSourceFactoryFactory;
            // The offline SDK factory must be assigned before the universal factory on the line
            // below, which takes it through this local.
            Provider sdkOfflineFactoryProvider = DoubleCheck.provider(SdkOfflineMediaItemFactory_Factory.create(this.mediaApiProvider, dataSourceFactoryFactory));
            this.sdkOfflineMediaItemFactoryProvider = sdkOfflineFactoryProvider;
            // The universal factory combines the offline API and all four specialised media item
            // factories, so each of those must be assigned above this line.
            this.universalMediaItemFactoryProvider = DoubleCheck.provider(UniversalMediaItemFactory_Factory.create(this.offlineMediaApiProvider, this.standaloneMediaItemFactoryProvider, this.edgeMediaItemFactoryProvider, this.shieldMediaItemFactoryProvider, sdkOfflineFactoryProvider));
            this.sgaiEventFlowProvider = DoubleCheck.provider(ExoPlaybackSessionModule_SgaiEventFlowFactory.create(module));
            // The coroutine scope is cached here; from the listeners provider onward, nearly every
            // delegate takes it, so they all share one scope.
            this.playbackSessionCoroutineScopeProvider = DoubleCheck.provider(ExoPlaybackSessionModule_PlaybackSessionCoroutineScopeFactory.create(module));
            this.convivaPlaybackEventFlowProvider = DoubleCheck.provider(ExoPlaybackSessionModule_ConvivaPlaybackEventFlowFactory.create(module));
            ExoPlaybackSessionModule_PlaybackSessionListenersWorkerDispatcherFactory workerDispatcherFactory = ExoPlaybackSessionModule_PlaybackSessionListenersWorkerDispatcherFactory.create(module);
            this.playbackSessionListenersWorkerDispatcherProvider = workerDispatcherFactory;
            this.playbackSessionListenersProvider = DoubleCheck.provider(PlaybackSessionListeners_Factory.create(this.playbackSessionCoroutineScopeProvider, this.playbackSessionEventsFlowProvider, workerDispatcherFactory));
            // SgaiConfigProvider_Factory.get builds a new SgaiConfigProvider on every call;
            // wrapping it in DoubleCheck makes the session share a single instance.
            this.sgaiConfigProvider = DoubleCheck.provider(SgaiConfigProvider_Factory.create(this.pcsResponseProvider));
            this.sdkMarkerManagerProvider = DoubleCheck.provider(SdkMarkerManager_Factory.create());
            ExoPlaybackSessionModule_AppLoggerFactory appLoggerFactory = ExoPlaybackSessionModule_AppLoggerFactory.create(module);
            this.appLoggerProvider = appLoggerFactory;
            // These locals alias the fields assigned earlier and point to the same provider
            // objects.
            Provider eventsFlow = this.playbackSessionEventsFlowProvider;
            Provider coroutineScope = this.playbackSessionCoroutineScopeProvider;
            // Derived from the shared events flow; the analytics delegate and the surface manager
            // both receive this cached provider.
            Provider eventsAsFlow = DoubleCheck.provider(ExoPlaybackSessionModule_PlaybackSessionEventsAsFlowFactory.create(module, eventsFlow));
            this.playbackSessionEventsAsFlowProvider = eventsAsFlow;
            // Cached session id, so the analytics, HDCP, HDMI and CLAP delegates and the session
            // all see the same id.
            Provider sessionId = DoubleCheck.provider(ExoPlaybackSessionModule_PlaybackSessionIdFactory.create(module));
            this.playbackSessionIdProvider = sessionId;
            this.appAnalyticsDelegateProvider = DoubleCheck.provider(AppAnalyticsDelegate_Factory.create(appLoggerFactory, coroutineScope, eventsAsFlow, sessionId));
            ExoPlaybackSessionModule_EventsSdkFactory eventsSdkFactory = ExoPlaybackSessionModule_EventsSdkFactory.create(module);
            this.eventsSdkProvider = eventsSdkFactory;
            this.eventEdgeClientProvider = DoubleCheck.provider(EventEdgeClient_Factory.create(this.playbackSessionCoroutineScopeProvider, eventsSdkFactory));
            // Left bare; playbackSession() reads the retry config straight from the module helper
            // rather than through this provider.
            this.playbackSessionRetryConfigProvider = ExoPlaybackSessionModule_PlaybackSessionRetryConfigFactory.create(module);
            ExoPlaybackSessionModule_PlaybackServiceEventsFactory serviceEventsFactory = ExoPlaybackSessionModule_PlaybackServiceEventsFactory.create(module);
            this.playbackServiceEventsProvider = serviceEventsFactory;
            // Needs the session id, retry config, scope, player and service events; all of them
            // are assigned above.
            this.hdcpRecoveryDelegateProvider = DoubleCheck.provider(HdcpRecoveryDelegate_Factory.create(this.playbackSessionIdProvider, this.playbackSessionRetryConfigProvider, this.playbackSessionCoroutineScopeProvider, this.playerProvider, serviceEventsFactory));
            this.surfaceManagerProvider = DoubleCheck.provider(SurfaceManager_Factory.create(this.playerProvider, this.playbackSessionCoroutineScopeProvider, this.playbackSessionEventsAsFlowProvider));
            this.hdmiConnectionDelegateProvider = DoubleCheck.provider(HdmiConnectionDelegate_Factory.create(this.playbackSessionIdProvider, this.convivaPlaybackEventFlowProvider, this.playbackSessionEventsFlowProvider, this.playbackSessionCoroutineScopeProvider, this.playbackServiceEventsProvider));
            // livePointProvider must be assigned before the timeline info provider on the next
            // line, which takes it as an input.
            this.livePointProvider = DoubleCheck.provider(LivePointProvider_Factory.create(this.playbackSessionCoroutineScopeProvider, this.playbackSessionEventsFlowProvider));
            Provider timelineInfo = DoubleCheck.provider(TimelineInfoProvider_Factory.create(this.playerProvider, this.livePointProvider, this.mediaItemPayloadProvider, this.playbackSessionCoroutineScopeProvider, this.playbackSessionEventsFlowProvider));
            this.timelineInfoProvider = timelineInfo;
            // The timeline factory wraps the cached timeline info. The airing update checker below
            // also needs the event edge client assigned earlier, so this block must follow both.
            ExoPlaybackSessionModule_TimelineFactory timelineFactory = ExoPlaybackSessionModule_TimelineFactory.create(module, timelineInfo);
            this.timelineProvider = timelineFactory;
            this.liveEventAiringUpdateCheckerProvider = DoubleCheck.provider(LiveEventAiringUpdateChecker_Factory.create(this.playbackSessionCoroutineScopeProvider, this.eventEdgeClientProvider, timelineFactory, this.playbackSessionEventsFlowProvider));
            this.exoTracksDataProvider = DoubleCheck.provider(ExoTracksDataProvider_Factory.create(this.playbackSessionEventsFlowProvider));
            this.playerEventListenerStateProvider = DoubleCheck.provider(PlayerEventListenerState_Factory.create(this.playerProvider));
            this.cacheDirProvider = ExoPlaybackSessionModule_CacheDirProviderFactory.create(module);
            // Cached BifBitmapManager; the thumbnail delegate and every ThumbnailInfoProvider from
            // thumbnailInfoProvider() share this one instance.
            this.bifBitmapManagerProvider = DoubleCheck.provider(ExoPlaybackSessionModule_BifBitmapManagerFactory.create(module));
            // The thumbnail service and the thumbnail delegate both take cacheDirProvider, so it
            // is assigned before either of them.
            ThumbnailService_Factory thumbnailServiceFactory = ThumbnailService_Factory.create(this.edgeSdkProvider, this.cacheDirProvider);
            this.thumbnailServiceProvider = thumbnailServiceFactory;
            Provider thumbnailDelegate = DoubleCheck.provider(ExoPlaybackSessionModule_ThumbnailDelegateFactory.create(module, this.playbackSessionEventsFlowProvider, this.playbackSessionCoroutineScopeProvider, this.cacheDirProvider, this.mediaApiProvider, this.mediaParametersProvider, this.mediaItemPayloadProvider, this.bifBitmapManagerProvider, thumbnailServiceFactory));
            this.thumbnailDelegateProvider = thumbnailDelegate;
            ExoPlaybackSessionModule_PlaybackServiceConfigurationFactory serviceConfigurationFactory = ExoPlaybackSessionModule_PlaybackServiceConfigurationFactory.create(module);
            this.playbackServiceConfigurationProvider = serviceConfigurationFactory;
            // The CLAP delegate comes last because nothing else in initialize takes it; only
            // playbackSession() reads it.
            this.clapDelegateProvider = DoubleCheck.provider(ClapDelegate_Factory.create(this.playbackSessionIdProvider, this.playerProvider, this.playbackSessionEventsFlowProvider, this.playbackSessionCoroutineScopeProvider, serviceConfigurationFactory));
        }

        /**
         * Builds a new PlatformMetricsProvider on every call, reading the context and network type
         * provider straight from the module helpers.
         */
        private PlatformMetricsProvider platformMetricsProvider() {
            return new PlatformMetricsProvider(ExoPlaybackSessionModule_ContextFactory.context(this.exoPlaybackSessionModule), ExoPlaybackSessionModule_NetworkTypeProviderFactory.networkTypeProvider(this.exoPlaybackSessionModule));
        }

        /**
         * Builds a new PlaybackRightsService on every call from the module's edge SDK, reading it
         * through the static helper rather than edgeSdkProvider.
         */
        private PlaybackRightsService playbackRightsService() {
            return new PlaybackRightsService(ExoPlaybackSessionModule_EdgeSdkFactory.edgeSdk(this.exoPlaybackSessionModule));
        }

        /**
         * A new ThumbnailInfoProvider on every call, wrapped around the shared cached
         * BifBitmapManager.
         */
        private ThumbnailInfoProvider thumbnailInfoProvider() {
            return new ThumbnailInfoProvider((BifBitmapManager) this.bifBitmapManagerProvider.get());
        }

        /**
         * Builds a new ExoPlaybackSession on every call. Arguments cached by DoubleCheck, such as
         * the player, scope, flows and delegates, are the same instances across calls on this
         * component. Module helper results and the three helper methods are fetched again on each
         * call. The PCS response provider and advertising id come from module helpers, not from
         * the stored providers given to EdgeService and SgaiConfigProvider, so whether they match
         * depends on the module.
         */
        @Override
        public ExoPlaybackSession playbackSession() {
            // Arguments are positional and must stay in the exact order of the ExoPlaybackSession
            // constructor. Each cast is needed because the stored providers are raw and return
            // Object.
            return new ExoPlaybackSession(ExoPlaybackSessionModule_ActivitySessionIdFactory.activitySessionId(this.exoPlaybackSessionModule), ExoPlaybackSessionModule_ExoPlaybackServiceFactory.exoPlaybackService(this.exoPlaybackSessionModule), ExoPlaybackSessionModule_CreationParametersFactory.creationParameters(this.exoPlaybackSessionModule), this.exoPlaybackSessionModule.sessionMediaParameters(), this.exoPlaybackSessionModule.convivaSessionData(), ExoPlaybackSessionModule_PlaybackSessionRetryConfigFactory.playbackSessionRetryConfig(this.exoPlaybackSessionModule), ExoPlaybackSessionModule_ContextFactory.context(this.exoPlaybackSessionModule), ExoPlaybackSessionModule_SessionApiFactory.sessionApi(this.exoPlaybackSessionModule), playbackRightsService(), ExoPlaybackSessionModule_BookmarksApiFactory.bookmarksApi(this.exoPlaybackSessionModule), ExoPlaybackSessionModule_EventsSdkFactory.eventsSdk(this.exoPlaybackSessionModule), (MediaParametersProvider) this.mediaParametersProvider.get(), (MediaItemPayloadProvider) this.mediaItemPayloadProvider.get(), (PlaybackSessionStateProvider) this.playbackSessionStateProvider.get(), (PlayerProvider) this.playerProvider.get(), ExoPlaybackSessionModule_PcsResponseProviderFactory.pcsResponseProvider(this.exoPlaybackSessionModule), ExoPlaybackSessionModule_AdvertisingIdProviderFactory.advertisingIdProvider(this.exoPlaybackSessionModule), ExoPlaybackSessionModule_NetworkAnalyticsEventProviderFactory.networkAnalyticsEventProvider(this.exoPlaybackSessionModule), ExoPlaybackSessionModule_ExoPlayerInstanceManagerFactory.exoPlayerInstanceManager(this.exoPlaybackSessionModule), ExoPlaybackSessionModule_SgaiInsertionManagerFactory.sgaiInsertionManager(this.exoPlaybackSessionModule), ExoPlaybackSessionModule_ActiveSessionIndexProviderFactory.activeSessionIndexProvider(this.exoPlaybackSessionModule), ExoPlaybackSessionModule_PreloadManagerFactory.preloadManager(this.exoPlaybackSessionModule), ExoPlaybackSessionModule_MediaSourceFactoryFactory.mediaSourceFactory(this.exoPlaybackSessionModule), ExoPlaybackSessionModule_PlayerCacheExoConfigParamsFactory.playerCacheExoConfigParams(this.exoPlaybackSessionModule), ExoPlaybackSessionModule_NetworkTypeProviderFactory.networkTypeProvider(this.exoPlaybackSessionModule), platformMetricsProvider(), (PqoeEventHelper) this.pqoeEventHelperProvider.get(), (UniversalMediaItemFactory) this.universalMediaItemFactoryProvider.get(), (MutableSharedFlow) this.sgaiEventFlowProvider.get(), (CoroutineScope) this.playbackSessionCoroutineScopeProvider.get(), (MutableSharedFlow) this.playbackSessionEventsFlowProvider.get(), (MutableSharedFlow) this.convivaPlaybackEventFlowProvider.get(), (PlaybackSessionListeners) this.playbackSessionListenersProvider.get(), (SgaiConfigProvider) this.sgaiConfigProvider.get(), (SdkMarkerManager) this.sdkMarkerManagerProvider.get(), (AppAnalyticsDelegate) this.appAnalyticsDelegateProvider.get(), (EventEdgeClient) this.eventEdgeClientProvider.get(), (HdcpRecoveryDelegate) this.hdcpRecoveryDelegateProvider.get(), (SurfaceManager) this.surfaceManagerProvider.get(), (HdmiConnectionDelegate) this.hdmiConnectionDelegateProvider.get(), (LiveEventAiringUpdateChecker) this.liveEventAiringUpdateCheckerProvider.get(), (LivePointProvider) this.livePointProvider.get(), (TimelineInfoProvider) this.timelineInfoProvider.get(), (ExoTracksDataProvider) this.exoTracksDataProvider.get(), (PlayerEventListenerState) this.playerEventListenerStateProvider.get(), (ThumbnailDelegate) this.thumbnailDelegateProvider.get(), (ClapDelegate) this.clapDelegateProvider.get(), thumbnailInfoProvider(), (PlaybackSessionId) this.playbackSessionIdProvider.get());
        }
    }
}
