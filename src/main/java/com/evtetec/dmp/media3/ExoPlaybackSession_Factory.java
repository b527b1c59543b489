/*
 * Assembles an ExoPlaybackSession from 49 injected providers, one per constructor argument. The
 * constructor and create only store the providers, and nothing is read until get(). get() calls
 * every provider once, left to right, and passes the values to newInstance, which calls the
 * ExoPlaybackSession constructor with the same argument order. Several inputs have types that
 * other factories in this document build, such as PlaybackSessionListeners, LivePointProvider,
 * ExoTracksDataProvider and ClapDelegate, so those objects are obtained before the session that
 * receives them. Three inputs share the raw MutableSharedFlow type and are told apart only by
 * position.
 */
package com.evtetec.dmp.media3;

import android.content.Context;

import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.preload.DefaultPreloadManager;

import com.evtetec.dmp.ActivitySessionId;
import com.evtetec.dmp.PlaybackSession;
import com.evtetec.dmp.PlaybackSessionId;
import com.evtetec.dmp.RetryConfig;
import com.evtetec.dmp.internal.HdmiConnectionDelegate;
import com.evtetec.dmp.internal.analytics.AppAnalyticsDelegate;
import com.evtetec.dmp.internal.conviva.ConvivaSessionData;
import com.evtetec.dmp.internal.eventedge.EventEdgeClient;
import com.evtetec.dmp.internal.network.NetworkAnalyticsEventProvider;
import com.evtetec.dmp.internal.network.NetworkTypeProvider;
import com.evtetec.dmp.internal.pbo.PcsResponseProvider;
import com.evtetec.dmp.internal.pbo.PlaybackRightsService;
import com.evtetec.dmp.internal.pqoe.PlatformMetricsProvider;
import com.evtetec.dmp.internal.pqoe.PqoeEventHelper;
import com.evtetec.dmp.internal.programboundary.LiveEventAiringUpdateChecker;
import com.evtetec.dmp.internal.utils.PlaybackSessionListeners;
import com.evtetec.dmp.media3.ads.SgaiInsertionManager;
import com.evtetec.dmp.media3.ads.pcs.SgaiConfigProvider;
import com.evtetec.dmp.media3.listeners.PlayerEventListenerState;
import com.evtetec.dmp.media3.recovery.HdcpRecoveryDelegate;
import com.evtetec.dmp.sequential.ActiveSessionIndexProvider;
import com.jalnovo.sdk.advertising.AdvertisingIdProvider;
import com.jalnovo.sdk.bookmarks.BookmarksApi;
import com.jalnovo.sdk.events.EventsSdk;
import com.jalnovo.sdk.session.SessionApi;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableSharedFlow;

import unnamed.Factory2;

public final class ExoPlaybackSession_Factory implements Factory2 {
  /**
   * This is the first constructor argument. ActivitySessionId is a different type from the
   * PlaybackSessionId in the last field, so the compiler rejects swapping the two.
   */
  private final Provider<ActivitySessionId> activitySessionIdProvider;

  private final Provider<ExoPlaybackService> exoPlaybackServiceProvider;

  /**
   * CreationParameters and MediaParameters are member types of PlaybackSession and go in as the
   * third and fourth arguments.
   */
  private final Provider<PlaybackSession.CreationParameters> creationParametersProvider;

  /**
   * Holds a Provider of the PlaybackSession.MediaParameters value itself. It is not the
   * MediaParametersProvider, which lives in mediaParametersProviderProvider.
   */
  private final Provider<PlaybackSession.MediaParameters> mediaParametersProvider;

  private final Provider<ConvivaSessionData> convivaSessionDataProvider;

  private final Provider<RetryConfig> retryConfigProvider;

  /**
   * The Android Context is the seventh argument. Like every input, it is fetched from its provider
   * on each get(), so this factory holds only the provider and never a Context object.
   */
  private final Provider<Context> contextProvider;

  /**
   * SessionApi, PlaybackRightsService, BookmarksApi and EventsSdk are arguments eight to eleven.
   * Each is a different type, so the compiler checks their order.
   */
  private final Provider<SessionApi> sessionApiProvider;

  private final Provider<PlaybackRightsService> playbackRightsServiceProvider;

  private final Provider<BookmarksApi> bookmarksApiProvider;

  private final Provider<EventsSdk> eventsSdkProvider;

  /**
   * This is a Provider of a MediaParametersProvider, hence the doubled suffix. newInstance names
   * the unwrapped value mediaParametersProvider, which is the same name this class gives the
   * MediaParameters field, so check types rather than names when editing.
   */
  private final Provider<MediaParametersProvider> mediaParametersProviderProvider;

  /**
   * A Provider of MediaItemPayloadProvider. The field name drops one Provider suffix, and
   * playbackSessionStateProvider, pcsResponseProvider and several fields below follow the same
   * pattern.
   */
  private final Provider<MediaItemPayloadProvider> mediaItemPayloadProvider;

  private final Provider<PlaybackSessionStateProvider> playbackSessionStateProvider;

  /**
   * Holds a Provider of PlayerProvider. The PlayerProvider it yields is the same type that
   * ClapDelegate_Factory passes into each ClapDelegate.
   */
  private final Provider<PlayerProvider> playerProvider;

  private final Provider<PcsResponseProvider> pcsResponseProvider;

  /**
   * AdvertisingIdProvider and NetworkAnalyticsEventProvider use the same single-suffix naming:
   * each field is a Provider of the named provider type.
   */
  private final Provider<AdvertisingIdProvider> advertisingIdProvider;

  private final Provider<NetworkAnalyticsEventProvider> networkAnalyticsEventProvider;

  /**
   * ExoPlayerInstanceManager is the nineteenth argument. The inputs from here through
   * mediaSourceFactoryProvider all have distinct types, so a slip in their order fails to compile.
   */
  private final Provider<ExoPlayerInstanceManager> exoPlayerInstanceManagerProvider;

  private final Provider<SgaiInsertionManager> sgaiInsertionManagerProvider;

  private final Provider<ActiveSessionIndexProvider> activeSessionIndexProvider;

  /**
   * DefaultPreloadManager and MediaSource.Factory are Media3 ExoPlayer types. They are fetched on
   * each get() like every other input.
   */
  private final Provider<DefaultPreloadManager> preloadManagerProvider;

  private final Provider<MediaSource.Factory> mediaSourceFactoryProvider;

  private final Provider<ExoConfigParams> playerCacheExoConfigParamsProvider;

  /**
   * NetworkTypeProvider, PlatformMetricsProvider and PqoeEventHelper are arguments twenty-five to
   * twenty-seven, and all three are distinct types.
   */
  private final Provider<NetworkTypeProvider> networkTypeProvider;

  private final Provider<PlatformMetricsProvider> platformMetricsProvider;

  private final Provider<PqoeEventHelper> pqoeEventHelperProvider;

  /**
   * UniversalMediaItemFactory arrives in newInstance under the name mediaItemFactory. It is the
   * twenty-eighth argument, just before the first of the three flows.
   */
  private final Provider<UniversalMediaItemFactory> mediaItemFactoryProvider;

  /**
   * This is the first of three raw MutableSharedFlow providers, which are the twenty-ninth,
   * thirty-first and thirty-second arguments, with sessionScope between the first and second. All
   * three share one raw type, so swapping any two in get(), create or newInstance still compiles
   * but hands the session the wrong flow.
   */
  private final Provider<MutableSharedFlow> sgaiEventFlowProvider;

  /**
   * sessionScope is the only CoroutineScope here. ClapDelegate_Factory also takes a scope named
   * sessionScope, and whether both receive the same scope depends on the providers wired in.
   */
  private final Provider<CoroutineScope> sessionScopeProvider;

  /**
   * PlaybackSessionListeners, ClapDelegate, ExoTracksDataProvider and LivePointProvider each also
   * take a raw MutableSharedFlow named events. Whether they share one instance with the session is
   * decided by the providers, not by this class.
   */
  private final Provider<MutableSharedFlow> eventsProvider;

  /**
   * This third flow is the thirty-second argument, directly after events. Keep it in that slot
   * when reordering anything.
   */
  private final Provider<MutableSharedFlow> convivaEventFlowProvider;

  /**
   * PlaybackSessionListeners is the thirty-third argument. It is the type that
   * PlaybackSessionListeners_Factory builds from a scope, an events flow and a dispatcher.
   */
  private final Provider<PlaybackSessionListeners> listenersProvider;

  /**
   * A Provider of SgaiConfigProvider, the thirty-fourth argument. It is a separate input from
   * sgaiEventFlowProvider at position twenty-nine despite the shared prefix.
   */
  private final Provider<SgaiConfigProvider> sgaiConfigProvider;

  private final Provider<SdkMarkerManager> sdkMarkerManagerProvider;

  private final Provider<AppAnalyticsDelegate> appAnalyticsDelegateProvider;

  private final Provider<EventEdgeClient> eventEdgeClientProvider;

  /**
   * HdcpRecoveryDelegate, SurfaceManager and HdmiConnectionDelegate take positions thirty-eight to
   * forty, followed by LiveEventAiringUpdateChecker at forty-one.
   */
  private final Provider<HdcpRecoveryDelegate> hdcpRecoveryDelegateProvider;

  private final Provider<SurfaceManager> surfaceManagerProvider;

  private final Provider<HdmiConnectionDelegate> hdmiConnectionDelegateProvider;

  private final Provider<LiveEventAiringUpdateChecker> liveEventAiringUpdateCheckerProvider;

  /**
   * A Provider of LivePointProvider, which LivePointProvider_Factory builds from a scope and an
   * events flow. The unwrapped value is the forty-second argument.
   */
  private final Provider<LivePointProvider> livePointProvider;

  private final Provider<TimelineInfoProvider> timelineInfoProvider;

  /**
   * A Provider of ExoTracksDataProvider, the forty-fourth argument. newInstance calls the
   * unwrapped value tracksDataProvider.
   */
  private final Provider<ExoTracksDataProvider> tracksDataProvider;

  /**
   * PlayerEventListenerState is the forty-fifth argument and comes from the listeners package. It
   * is a different type from the PlaybackSessionListeners at position thirty-three.
   */
  private final Provider<PlayerEventListenerState> eventListenerStateProvider;

  private final Provider<ThumbnailDelegate> thumbnailDelegateProvider;

  /**
   * A Provider of ClapDelegate, the forty-seventh argument. ClapDelegate_Factory builds this type
   * from its own PlaybackSessionId, PlayerProvider, events flow, scope and
   * ExoPlaybackServiceConfiguration.
   */
  private final Provider<ClapDelegate> clapDelegateProvider;

  /**
   * A Provider of ThumbnailInfoProvider, the forty-eighth argument. It is a separate type from
   * ThumbnailDelegate at forty-six, so the two cannot be swapped by mistake.
   */
  private final Provider<ThumbnailInfoProvider> thumbnailInfoProvider;

  /**
   * This is the last argument. The leading underscore is part of the name in the field, the
   * constructor parameter and newInstance alike.
   */
  private final Provider<PlaybackSessionId> _playbackSessionIdProvider;

  /**
   * Stores each provider in the field of the same name and calls none of them. There are no null
   * checks, so a null provider only shows up as a NullPointerException once get() runs.
   */
  public ExoPlaybackSession_Factory(Provider<ActivitySessionId> activitySessionIdProvider,
      Provider<ExoPlaybackService> exoPlaybackServiceProvider,
      Provider<PlaybackSession.CreationParameters> creationParametersProvider,
      Provider<PlaybackSession.MediaParameters> mediaParametersProvider,
      Provider<ConvivaSessionData> convivaSessionDataProvider,
      Provider<RetryConfig> retryConfigProvider, Provider<Context> contextProvider,
      Provider<SessionApi> sessionApiProvider,
      Provider<PlaybackRightsService> playbackRightsServiceProvider,
      Provider<BookmarksApi> bookmarksApiProvider, Provider<EventsSdk> eventsSdkProvider,
      Provider<MediaParametersProvider> mediaParametersProviderProvider,
      Provider<MediaItemPayloadProvider> mediaItemPayloadProvider,
      Provider<PlaybackSessionStateProvider> playbackSessionStateProvider,
      Provider<PlayerProvider> playerProvider, Provider<PcsResponseProvider> pcsResponseProvider,
      Provider<AdvertisingIdProvider> advertisingIdProvider,
      Provider<NetworkAnalyticsEventProvider> networkAnalyticsEventProvider,
      Provider<ExoPlayerInstanceManager> exoPlayerInstanceManagerProvider,
      Provider<SgaiInsertionManager> sgaiInsertionManagerProvider,
      Provider<ActiveSessionIndexProvider> activeSessionIndexProvider,
      Provider<DefaultPreloadManager> preloadManagerProvider,
      Provider<MediaSource.Factory> mediaSourceFactoryProvider,
      Provider<ExoConfigParams> playerCacheExoConfigParamsProvider,
      Provider<NetworkTypeProvider> networkTypeProvider,
      Provider<PlatformMetricsProvider> platformMetricsProvider,
      Provider<PqoeEventHelper> pqoeEventHelperProvider,
      Provider<UniversalMediaItemFactory> mediaItemFactoryProvider,
      Provider<MutableSharedFlow> sgaiEventFlowProvider,
      Provider<CoroutineScope> sessionScopeProvider,
      Provider<MutableSharedFlow> eventsProvider,
      Provider<MutableSharedFlow> convivaEventFlowProvider,
      Provider<PlaybackSessionListeners> listenersProvider,
      Provider<SgaiConfigProvider> sgaiConfigProvider,
      Provider<SdkMarkerManager> sdkMarkerManagerProvider,
      Provider<AppAnalyticsDelegate> appAnalyticsDelegateProvider,
      Provider<EventEdgeClient> eventEdgeClientProvider,
      Provider<HdcpRecoveryDelegate> hdcpRecoveryDelegateProvider,
      Provider<SurfaceManager> surfaceManagerProvider,
      Provider<HdmiConnectionDelegate> hdmiConnectionDelegateProvider,
      Provider<LiveEventAiringUpdateChecker> liveEventAiringUpdateCheckerProvider,
      Provider<LivePointProvider> livePointProvider,
      Provider<TimelineInfoProvider> timelineInfoProvider,
      Provider<ExoTracksDataProvider> tracksDataProvider,
      Provider<PlayerEventListenerState> eventListenerStateProvider,
      Provider<ThumbnailDelegate> thumbnailDelegateProvider,
      Provider<ClapDelegate> clapDelegateProvider,
      Provider<ThumbnailInfoProvider> thumbnailInfoProvider,
      Provider<PlaybackSessionId> _playbackSessionIdProvider) {
    this.activitySessionIdProvider = activitySessionIdProvider;
    this.exoPlaybackServiceProvider = exoPlaybackServiceProvider;
    this.creationParametersProvider = creationParametersProvider;
    this.mediaParametersProvider = mediaParametersProvider;
    this.convivaSessionDataProvider = convivaSessionDataProvider;
    this.retryConfigProvider = retryConfigProvider;
    this.contextProvider = contextProvider;
    this.sessionApiProvider = sessionApiProvider;
    this.playbackRightsServiceProvider = playbackRightsServiceProvider;
    this.bookmarksApiProvider = bookmarksApiProvider;
    this.eventsSdkProvider = eventsSdkProvider;
    this.mediaParametersProviderProvider = mediaParametersProviderProvider;
    this.mediaItemPayloadProvider = mediaItemPayloadProvider;
    this.playbackSessionStateProvider = playbackSessionStateProvider;
    this.playerProvider = playerProvider;
    this.pcsResponseProvider = pcsResponseProvider;
    this.advertisingIdProvider = advertisingIdProvider;
    this.networkAnalyticsEventProvider = networkAnalyticsEventProvider;
    this.exoPlayerInstanceManagerProvider = exoPlayerInstanceManagerProvider;
    this.sgaiInsertionManagerProvider = sgaiInsertionManagerProvider;
    this.activeSessionIndexProvider = activeSessionIndexProvider;
    this.preloadManagerProvider = preloadManagerProvider;
    this.mediaSourceFactoryProvider = mediaSourceFactoryProvider;
    this.playerCacheExoConfigParamsProvider = playerCacheExoConfigParamsProvider;
    this.networkTypeProvider = networkTypeProvider;
    this.platformMetricsProvider = platformMetricsProvider;
    this.pqoeEventHelperProvider = pqoeEventHelperProvider;
    this.mediaItemFactoryProvider = mediaItemFactoryProvider;
    this.sgaiEventFlowProvider = sgaiEventFlowProvider;
    this.sessionScopeProvider = sessionScopeProvider;
    this.eventsProvider = eventsProvider;
    this.convivaEventFlowProvider = convivaEventFlowProvider;
    this.listenersProvider = listenersProvider;
    this.sgaiConfigProvider = sgaiConfigProvider;
    this.sdkMarkerManagerProvider = sdkMarkerManagerProvider;
    this.appAnalyticsDelegateProvider = appAnalyticsDelegateProvider;
    this.eventEdgeClientProvider = eventEdgeClientProvider;
    this.hdcpRecoveryDelegateProvider = hdcpRecoveryDelegateProvider;
    this.surfaceManagerProvider = surfaceManagerProvider;
    this.hdmiConnectionDelegateProvider = hdmiConnectionDelegateProvider;
    this.liveEventAiringUpdateCheckerProvider = liveEventAiringUpdateCheckerProvider;
    this.livePointProvider = livePointProvider;
    this.timelineInfoProvider = timelineInfoProvider;
    this.tracksDataProvider = tracksDataProvider;
    this.eventListenerStateProvider = eventListenerStateProvider;
    this.thumbnailDelegateProvider = thumbnailDelegateProvider;
    this.clapDelegateProvider = clapDelegateProvider;
    this.thumbnailInfoProvider = thumbnailInfoProvider;
    this._playbackSessionIdProvider = _playbackSessionIdProvider;
  }

  /**
   * Each call reads all 49 providers once and builds a fresh ExoPlaybackSession. Java evaluates
   * arguments left to right, so the providers are called in field order; if one throws, the later
   * ones are never called and no session is created. A provider that returns a new object per call
   * gives each session its own copy.
   */
  @Override
  public ExoPlaybackSession get() {
    return newInstance(activitySessionIdProvider.get(), exoPlaybackServiceProvider.get(), creationParametersProvider.get(), mediaParametersProvider.get(), convivaSessionDataProvider.get(), retryConfigProvider.get(), contextProvider.get(), sessionApiProvider.get(), playbackRightsServiceProvider.get(), bookmarksApiProvider.get(), eventsSdkProvider.get(), mediaParametersProviderProvider.get(), mediaItemPayloadProvider.get(), playbackSessionStateProvider.get(), playerProvider.get(), pcsResponseProvider.get(), advertisingIdProvider.get(), networkAnalyticsEventProvider.get(), exoPlayerInstanceManagerProvider.get(), sgaiInsertionManagerProvider.get(), activeSessionIndexProvider.get(), preloadManagerProvider.get(), mediaSourceFactoryProvider.get(), playerCacheExoConfigParamsProvider.get(), networkTypeProvider.get(), platformMetricsProvider.get(), pqoeEventHelperProvider.get(), mediaItemFactoryProvider.get(), sgaiEventFlowProvider.get(), sessionScopeProvider.get(), eventsProvider.get(), convivaEventFlowProvider.get(), listenersProvider.get(), sgaiConfigProvider.get(), sdkMarkerManagerProvider.get(), appAnalyticsDelegateProvider.get(), eventEdgeClientProvider.get(), hdcpRecoveryDelegateProvider.get(), surfaceManagerProvider.get(), hdmiConnectionDelegateProvider.get(), liveEventAiringUpdateCheckerProvider.get(), livePointProvider.get(), timelineInfoProvider.get(), tracksDataProvider.get(), eventListenerStateProvider.get(), thumbnailDelegateProvider.get(), clapDelegateProvider.get(), thumbnailInfoProvider.get(), _playbackSessionIdProvider.get());
  }

  /**
   * Static shortcut for the constructor, with the same 49 parameters in the same order.
   */
  public static ExoPlaybackSession_Factory create(
      Provider<ActivitySessionId> activitySessionIdProvider,
      Provider<ExoPlaybackService> exoPlaybackServiceProvider,
      Provider<PlaybackSession.CreationParameters> creationParametersProvider,
      Provider<PlaybackSession.MediaParameters> mediaParametersProvider,
      Provider<ConvivaSessionData> convivaSessionDataProvider,
      Provider<RetryConfig> retryConfigProvider, Provider<Context> contextProvider,
      Provider<SessionApi> sessionApiProvider,
      Provider<PlaybackRightsService> playbackRightsServiceProvider,
      Provider<BookmarksApi> bookmarksApiProvider, Provider<EventsSdk> eventsSdkProvider,
      Provider<MediaParametersProvider> mediaParametersProviderProvider,
      Provider<MediaItemPayloadProvider> mediaItemPayloadProvider,
      Provider<PlaybackSessionStateProvider> playbackSessionStateProvider,
      Provider<PlayerProvider> playerProvider, Provider<PcsResponseProvider> pcsResponseProvider,
      Provider<AdvertisingIdProvider> advertisingIdProvider,
      Provider<NetworkAnalyticsEventProvider> networkAnalyticsEventProvider,
      Provider<ExoPlayerInstanceManager> exoPlayerInstanceManagerProvider,
      Provider<SgaiInsertionManager> sgaiInsertionManagerProvider,
      Provider<ActiveSessionIndexProvider> activeSessionIndexProvider,
      Provider<DefaultPreloadManager> preloadManagerProvider,
      Provider<MediaSource.Factory> mediaSourceFactoryProvider,
      Provider<ExoConfigParams> playerCacheExoConfigParamsProvider,
      Provider<NetworkTypeProvider> networkTypeProvider,
      Provider<PlatformMetricsProvider> platformMetricsProvider,
      Provider<PqoeEventHelper> pqoeEventHelperProvider,
      Provider<UniversalMediaItemFactory> mediaItemFactoryProvider,
      Provider<MutableSharedFlow> sgaiEventFlowProvider,
      Provider<CoroutineScope> sessionScopeProvider,
      Provider<MutableSharedFlow> eventsProvider,
      Provider<MutableSharedFlow> convivaEventFlowProvider,
      Provider<PlaybackSessionListeners> listenersProvider,
      Provider<SgaiConfigProvider> sgaiConfigProvider,
      Provider<SdkMarkerManager> sdkMarkerManagerProvider,
      Provider<AppAnalyticsDelegate> appAnalyticsDelegateProvider,
      Provider<EventEdgeClient> eventEdgeClientProvider,
      Provider<HdcpRecoveryDelegate> hdcpRecoveryDelegateProvider,
      Provider<SurfaceManager> surfaceManagerProvider,
      Provider<HdmiConnectionDelegate> hdmiConnectionDelegateProvider,
      Provider<LiveEventAiringUpdateChecker> liveEventAiringUpdateCheckerProvider,
      Provider<LivePointProvider> livePointProvider,
      Provider<TimelineInfoProvider> timelineInfoProvider,
      Provider<ExoTracksDataProvider> tracksDataProvider,
      Provider<PlayerEventListenerState> eventListenerStateProvider,
      Provider<ThumbnailDelegate> thumbnailDelegateProvider,
      Provider<ClapDelegate> clapDelegateProvider,
      Provider<ThumbnailInfoProvider> thumbnailInfoProvider,
      Provider<PlaybackSessionId> _playbackSessionIdProvider) {
    return new ExoPlaybackSession_Factory(activitySessionIdProvider, exoPlaybackServiceProvider, creationParametersProvider, mediaParametersProvider, convivaSessionDataProvider, retryConfigProvider, contextProvider, sessionApiProvider, playbackRightsServiceProvider, bookmarksApiProvider, eventsSdkProvider, mediaParametersProviderProvider, mediaItemPayloadProvider, playbackSessionStateProvider, playerProvider, pcsResponseProvider, advertisingIdProvider, networkAnalyticsEventProvider, exoPlayerInstanceManagerProvider, sgaiInsertionManagerProvider, activeSessionIndexProvider, preloadManagerProvider, mediaSourceFactoryProvider, playerCacheExoConfigParamsProvider, networkTypeProvider, platformMetricsProvider, pqoeEventHelperProvider, mediaItemFactoryProvider, sgaiEventFlowProvider, sessionScopeProvider, eventsProvider, convivaEventFlowProvider, listenersProvider, sgaiConfigProvider, sdkMarkerManagerProvider, appAnalyticsDelegateProvider, eventEdgeClientProvider, hdcpRecoveryDelegateProvider, surfaceManagerProvider, hdmiConnectionDelegateProvider, liveEventAiringUpdateCheckerProvider, livePointProvider, timelineInfoProvider, tracksDataProvider, eventListenerStateProvider, thumbnailDelegateProvider, clapDelegateProvider, thumbnailInfoProvider, _playbackSessionIdProvider);
  }

  /**
   * Takes values that are already resolved, so a caller holding them can build a session without
   * any providers. Parameter order matches the fields and the constructor call below.
   */
  public static ExoPlaybackSession newInstance(ActivitySessionId activitySessionId,
      ExoPlaybackService exoPlaybackService, PlaybackSession.CreationParameters creationParameters,
      PlaybackSession.MediaParameters mediaParameters, ConvivaSessionData convivaSessionData,
      RetryConfig retryConfig, Context context, SessionApi sessionApi,
      PlaybackRightsService playbackRightsService, BookmarksApi bookmarksApi,
      EventsSdk eventsSdk, MediaParametersProvider mediaParametersProvider,
      MediaItemPayloadProvider mediaItemPayloadProvider,
      PlaybackSessionStateProvider playbackSessionStateProvider, PlayerProvider playerProvider,
      PcsResponseProvider pcsResponseProvider, AdvertisingIdProvider advertisingIdProvider,
      NetworkAnalyticsEventProvider networkAnalyticsEventProvider,
      ExoPlayerInstanceManager exoPlayerInstanceManager,
      SgaiInsertionManager sgaiInsertionManager,
      ActiveSessionIndexProvider activeSessionIndexProvider, DefaultPreloadManager preloadManager,
      MediaSource.Factory mediaSourceFactory, ExoConfigParams playerCacheExoConfigParams,
      NetworkTypeProvider networkTypeProvider, PlatformMetricsProvider platformMetricsProvider,
      PqoeEventHelper pqoeEventHelper, UniversalMediaItemFactory mediaItemFactory,
      MutableSharedFlow sgaiEventFlow, CoroutineScope sessionScope,
      MutableSharedFlow events,
      MutableSharedFlow convivaEventFlow, PlaybackSessionListeners listeners,
      SgaiConfigProvider sgaiConfigProvider, SdkMarkerManager sdkMarkerManager,
      AppAnalyticsDelegate appAnalyticsDelegate, EventEdgeClient eventEdgeClient,
      HdcpRecoveryDelegate hdcpRecoveryDelegate, SurfaceManager surfaceManager,
      HdmiConnectionDelegate hdmiConnectionDelegate,
      LiveEventAiringUpdateChecker liveEventAiringUpdateChecker, LivePointProvider livePointProvider,
      TimelineInfoProvider timelineInfoProvider, ExoTracksDataProvider tracksDataProvider,
      PlayerEventListenerState eventListenerState, ThumbnailDelegate thumbnailDelegate,
      ClapDelegate clapDelegate, ThumbnailInfoProvider thumbnailInfoProvider,
      PlaybackSessionId _playbackSessionId) {
    // Argument order here must match the ExoPlaybackSession constructor. For the three raw flows,
    // the compiler cannot catch a mismatch.
    return new ExoPlaybackSession(activitySessionId, exoPlaybackService, creationParameters, mediaParameters, convivaSessionData, retryConfig, context, sessionApi, playbackRightsService, bookmarksApi, eventsSdk, mediaParametersProvider, mediaItemPayloadProvider, playbackSessionStateProvider, playerProvider, pcsResponseProvider, advertisingIdProvider, networkAnalyticsEventProvider, exoPlayerInstanceManager, sgaiInsertionManager, activeSessionIndexProvider, preloadManager, mediaSourceFactory, playerCacheExoConfigParams, networkTypeProvider, platformMetricsProvider, pqoeEventHelper, mediaItemFactory, sgaiEventFlow, sessionScope, events, convivaEventFlow, listeners, sgaiConfigProvider, sdkMarkerManager, appAnalyticsDelegate, eventEdgeClient, hdcpRecoveryDelegate, surfaceManager, hdmiConnectionDelegate, liveEventAiringUpdateChecker, livePointProvider, timelineInfoProvider, tracksDataProvider, eventListenerState, thumbnailDelegate, clapDelegate, thumbnailInfoProvider, _playbackSessionId);
  }
}
