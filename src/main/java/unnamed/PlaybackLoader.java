/*
 * Builds a media player from a data source as a chain of RxJava Singles. loadPlayback fetches a
 * list of media items, picks one, authenticates it, loads ad params (replaced with default
 * AdParams on error), fetches a player snapshot through the manifest fetcher using those params,
 * packs the results into PlayerCreationData, and finally assembles an AdsMediaPlayer with tracks,
 * features, an ads manager and, for live content, a listener. Each step depends on the previous
 * step's value, so the order cannot change. The one-line apply, chain and invoke helpers only call
 * a Function1 and cast its result, so lambdas can serve as the Rx operator functions.
 */
package unnamed;

import com.evtetec.media.common.error.MediaException;
import com.evtetec.media.player.configuration.model.Feature;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.Triple;
import kotlin.jvm.functions.Function1;

public abstract class PlaybackLoader {

    /**
     * The listener is whatever callback the caller passes; loadAndMap passes its analytics tracker
     * here.
     */
    public static final Single<List<MediaItem2>> fetchAssets(MediaDataSourceData source, CacheStore2 mediaItemProvider, MediaItemCallback listener) {
        return mediaItemProvider.fetchMediaItems(source.getDataSourceType(), source.getMediaItemParams(), source.getUrl(), listener);
    }

    public static final PlaybackMetadata buildMetadata(PlayerCreationData creationData) {
        return MediaItemMapper.toPlaybackRequest(creationData.getMediaItem(), creationData.getPlaybackSession());
    }

    /**
     * Only LIVE maps to LIVE; any other content type, null included, becomes ON_DEMAND.
     */
    public static final PlaybackType toPlaybackType(MediaItem2 mediaItem) {
        if (mediaItem.getContentType() == ContentType7.LIVE) {
            return PlaybackType.LIVE;
        }
        return PlaybackType.ON_DEMAND;
    }

    /**
     * Ad params load first and their failures are absorbed by loadWithFallback, but a failing
     * manifest fetch in fetchPlayerInfo still fails the returned Single.
     */
    public static final Single loadMedia(AdsLoader2 adsLoader, MediaItem2 mediaItem, AuthorizationPayload authorization, ManifestFetcher manifestProvider, CreationAnalyticsTracker analyticsProvider) {
        Single single = loadWithFallback(adsLoader, mediaItem, authorization);
        Function1 fetchPlayerInfo = given0 -> fetchPlayerInfo(mediaItem, manifestProvider, analyticsProvider, authorization, (AdParams) given0);
        Single single1 = single.flatMap(given0 -> chainSingle(fetchPlayerInfo, given0));
        return single1;
    }

    /**
     * Order of work: fetch the item list, select one item (a selection error fails the Single),
     * authenticate that item, then load ad params and the manifest with the resulting
     * authorization. The result is a Single of PlayerCreationData.
     */
    public static final Single loadAndMap(MediaDataSourceData source, CacheStore2 mediaItemProvider, AuthenticationManager authManager, AdsLoader2 adsLoader, ManifestFetcher manifestProvider, CreationAnalyticsTracker analyticsProvider, ListTransformer transform) {
        Single single = fetchAssets(source, mediaItemProvider, analyticsProvider);
        Function1 selectMedia = given0 -> selectMedia(transform, (List) given0);
        Single map = single.map(given0 -> applyMedia(selectMedia, given0));
        Function1 loadSource = given0 -> loadSourceFromCache(authManager, analyticsProvider, adsLoader, manifestProvider, (MediaItem2) given0);
        Single single2 = map.flatMap(given0 -> chainSourceSingle(loadSource, given0));
        return single2;
    }

    /**
     * The dependency container supplies each role: the data source manager fetches items, the
     * advertising info service acts as the ads loader, and the session manager acts as the
     * manifest fetcher.
     */
    public static final Single loadFromSession(PlayerCreationDependencies dataProvider, MediaDataSourceData source, ListTransformer transform) {
        return loadAndMap(source, dataProvider.getDataSourceManager(), dataProvider.getAuthenticationManager(), dataProvider.getAdvertisingInfoService(), dataProvider.getSessionManager(), dataProvider.getCreationAnalyticsTracker(), transform);
    }

    /**
     * Authentication must complete before ad params and manifest load, because both take the
     * AuthorizationPayload it produces.
     */
    public static SingleSource loadSourceFromCache(AuthenticationManager authManager, CreationAnalyticsTracker analyticsProvider, AdsLoader2 adsLoader, ManifestFetcher manifestProvider, MediaItem2 mediaItem) {
        Single single = fetchSource(mediaItem, authManager, analyticsProvider);
        Function1 loadSource = given0 -> loadSourceWithAuthorization(adsLoader, mediaItem, manifestProvider, analyticsProvider, (AuthorizationPayload) given0);
        return single.flatMap(o -> invokeSourceFunction(loadSource, o));
    }

    /**
     * Any error from loadParams becomes a fresh default AdParams, so the chain continues without
     * ad parameters instead of failing; the throwable is not inspected.
     */
    public static final Single loadWithFallback(AdsLoader2 adsLoader, MediaItem2 mediaItem, AuthorizationPayload authorization) {
        Single onErrorReturn = adsLoader.loadParams(mediaItem, authorization).onErrorReturn(given0 -> errorPlayerData(given0));
        return onErrorReturn;
    }

    public static AdParams errorPlayerData(Throwable error) {
        return new AdParams();
    }

    public static final SingleSource loadSource(AdsLoader2 adsLoader, MediaItem2 mediaItem, ManifestFetcher manifestProvider, CreationAnalyticsTracker analyticsProvider, AuthorizationPayload authorization) {
        return loadMedia(adsLoader, mediaItem, authorization, manifestProvider, analyticsProvider);
    }

    /**
     * Both this method and loadSource only forward to loadMedia, reordering the arguments.
     */
    public static SingleSource loadSourceWithAuthorization(AdsLoader2 adsLoader, MediaItem2 mediaItem, ManifestFetcher manifestProvider, CreationAnalyticsTracker analyticsProvider, AuthorizationPayload authorization) {
        return loadSource(adsLoader, mediaItem, manifestProvider, analyticsProvider, authorization);
    }

    public static Triple toTriple(MediaItem2 mediaItem, AuthorizationPayload authorization, AdParams adParams) {
        return new Triple(mediaItem, authorization, adParams);
    }

    /**
     * A null playerData throws NullPointerException before PlayerCreationData is built.
     */
    public static final PlayerCreationData createPlayerData(MediaItem2 mediaItem, AuthorizationPayload authorization, AdParams playerData, PlayerSnapshot playbackSession) {
        return new PlayerCreationData(mediaItem, authorization, Objects.requireNonNull(playerData), playbackSession);
    }

    public static PlayerCreationData toCreationData(MediaItem2 mediaItem, AuthorizationPayload authorization, AdParams playerData, PlayerSnapshot playbackSession) {
        return createPlayerData(mediaItem, authorization, playerData, playbackSession);
    }

    public static Triple errorTriple(MediaItem2 mediaItem, AuthorizationPayload authorization, Throwable error) {
        return new Triple(mediaItem, authorization,
                new AdParams());
    }

    /**
     * Produces the item, authorization and ad params as one Triple; on any error the same item and
     * authorization are kept and the params become a default AdParams.
     */
    public static final Single<Triple<MediaItem2, AuthorizationPayload, AdParams>> loadPlayerData(AdsLoader2 adsLoader, MediaItem2 mediaItem, AuthorizationPayload authorization) {
        Single single = adsLoader.loadParams(mediaItem, authorization);
        Function1 triple = given0 -> toTriple(mediaItem, authorization, (AdParams) given0);
        Single onErrorReturn = single.map(given0 -> applyTriple(triple, given0))
                .onErrorReturn(given0 -> errorTriple(mediaItem, authorization, (Throwable) given0));
        return onErrorReturn;
    }

    public static final Single<AuthorizationPayload> fetchSource(MediaItem2 mediaItem, AuthenticationManager authManager, CreationAnalyticsTracker analyticsProvider) {
        return authManager.authenticate(SourceMapper.toSourceId(mediaItem), analyticsProvider);
    }

    /**
     * The token is null when authorization is null; the status comes from the source's type and
     * the media data from the whole item.
     */
    public static final Single<PlayerSnapshot> fetchPlayerConfig(MediaItem2 mediaItem, AdParams adParams, ManifestFetcher manifestProvider, CreationAnalyticsTracker analyticsProviders, AuthorizationPayload authorization) {
        return manifestProvider.fetch(PlaybackMappers.toStatus(mediaItem.getSource().getType()), PlaybackMappers.toMediaData(mediaItem), adParams, authorization != null ? PlaybackMappers.toToken(authorization) : null, analyticsProviders);
    }

    /**
     * The final map turns PlayerCreationData into a MediaPlayer2; buildPlaybackState passes the
     * same context as both dependency source and receiver context.
     */
    public static final Single loadPlayback(PlayerCreationDependencies context, StreamSelector streamSelector, MediaDataSourceData source, AudioFocusMode playbackMode, ListTransformer transformSelector, ListenerType listenerType) {
        Single single = loadFromSession(context, source, transformSelector);
        Function1 buildPlaybackState = given0 -> buildPlaybackState(context, streamSelector, source, listenerType, playbackMode, (PlayerCreationData) given0);
        Single map = single.map(given0 -> applyMediaResult(buildPlaybackState, given0));
        return map;
    }

    /**
     * Default-arguments bridge: bits 8, 16 and 32 of the mask replace the fourth, fifth and sixth
     * parameters with AUDIO_FOCUS_ALWAYS, a new NoOpSelector and ASSET_INFO. Example: mask 24 (8
     * plus 16) defaults audio focus and the transformer but keeps the given listener type.
     */
    public static Single loadPlayback$default(PlayerCreationDependencies playbackContext, StreamSelector streamSelector, MediaDataSourceData mediaDataSourceData, AudioFocusMode audioFocusMode, ListTransformer listTransformer, ListenerType listenerType, int i, Object obj) {
        if ((i & 8) != 0) {
            audioFocusMode = AudioFocusMode.AUDIO_FOCUS_ALWAYS;
        }
        if ((i & 16) != 0) {
            listTransformer = new NoOpSelector();
        }
        if ((i & 32) != 0) {
            listenerType = ListenerType.ASSET_INFO;
        }
        return loadPlayback(playbackContext, streamSelector, mediaDataSourceData, audioFocusMode, listTransformer, listenerType);
    }

    /**
     * The player is chosen from the formatted source location and then shared by the ads manager,
     * features' listener, track manager and thumbnail manager.
     */
    public static final AdsMediaPlayer buildPlaybackSession(PlayerCreationDependencies context, PlayerCreationData creationData, PlayerCreationDependencies receiverContext, StreamSelector streamSelector, MediaDataSourceData source, ListenerType listenerType, AudioFocusMode playbackMode) {
        MediaItem2 mediaItem = creationData.getMediaItem();
        PlayerSnapshot playbackSession = creationData.getPlaybackSession();
        PlayerApi player = streamSelector.select(Formatters.format(playbackSession.getSourceLocation()));
        MediaController adsManager = context.getAdsManagerFactory().create(playbackSession.getAdsContainer(), player, DeviceUtils.toDeviceInfo(context.getConfigurationManager()));
        if (adsManager != null) {
            // setEnabled receives the negation of whether isTrackingEnabled equals TRUE, so a
            // false or null value enables the ads manager.
            adsManager.setEnabled(!Equality.areEqual(creationData.getAdvertisingInfo().isTrackingEnabled(), Boolean.TRUE));
        }
        // Features are built with isTracking false, and only then is tracking on the analytics
        // tracker set to false.
        List pluginListeners = buildPlaybackFeatures(mediaItem, creationData.getAuthorizationPayload(), playbackSession, context.getPluginHelpers(), context.getCreationAnalyticsTracker().getSessionId(), context.getConfigurationManager(), false);
        ConfigSource playbackListener = createPlaybackListener(mediaItem, context.getCreationAnalyticsTracker().getSessionId(), receiverContext, source, player, listenerType);
        context.getCreationAnalyticsTracker().setTracking(false);
        PlaybackMetadata metadata = buildMetadata(creationData);
        return new AdsMediaPlayer(metadata, player, pluginListeners, adsManager, new DefaultTrackManager(context.getPlayerTracksData().getContext(), player, context.getPlayerTracksData().getRegionLanguage(), mediaItem.getLanguage()), playbackListener, new PlaybackState5(toPlaybackType(mediaItem), mediaItem.getDuration()), playbackMode, receiverContext.getAudioFocusManager(), mediaItem.getId(), context.getThumbnailManagerFactory().create(player, context.getConfigurationManager()));
    }

    /**
     * For each provider in list order, the Feature stored under its feature name is looked up (an
     * absent key gives null) and passed to create. Providers that return null are skipped; every
     * other listener first gets a metadata update with media info and a copy of the item's extras,
     * then is added, so the result keeps provider order.
     */
    public static final List buildPlaybackFeatures(MediaItem2 mediaItem, AuthorizationPayload authorization, PlayerSnapshot playbackSession, List<FeatureProvider> pluginHelpers, String sessionId, ConfigurationManager configManager, boolean isTracking) {
        ArrayList listeners = new ArrayList<>();
        for (FeatureProvider provider : pluginHelpers) {
            PlaybackListener listener = provider.create(mediaItem, authorization, playbackSession, (Feature) configManager.getValues().get(provider.getFeatureName()));
            if (listener != null) {
                ExternalMetadata stringData = MediaItemMapper.toMediaInfo(mediaItem, sessionId, isTracking);
                Map rawData = mediaItem.getExtras();
                // The copy is a LinkedHashMap sized from the source map's size, keeping the source
                // map's iteration order.
                Map extras = new LinkedHashMap<>(kotlin.collections.MapsKt.mapCapacity(rawData.size()));
                for (Map.Entry entry : (Set<Map.Entry>) rawData.entrySet()) {
                    extras.put(entry.getKey(), entry.getValue());
                }
                PlaybackListener.metadataUpdateWithDefaults(listener, stringData, extras, false, 4, null);
            }
            if (listener != null) {
                listeners.add(listener);
            }
        }
        return listeners;
    }

    /**
     * Non-live items always get null; for live items ASSET_INFO yields a SelectionStream bound to
     * the player, SCHEDULE a ScheduleListener, and NONE null.
     */
    public static final ConfigSource createPlaybackListener(MediaItem2 mediaItem, String sessionId, PlayerCreationDependencies playbackContext, MediaDataSourceData source, PlayerApi playerFacade, ListenerType listenerType) {
        if (mediaItem.getContentType() != ContentType7.LIVE) {
            return null;
        }
        PlayerListenerArgs args = new PlayerListenerArgs(mediaItem, sessionId, source, playbackContext.getDataSourceManager(), playbackContext.getAuthenticationManager(), playbackContext.getAdvertisingInfoService(), playbackContext.getSessionManager(), playbackContext.getCreationAnalyticsTracker());
        switch (listenerType) {
            case ASSET_INFO:
                return new SelectionStream(playerFacade, args);
            case SCHEDULE:
                return new ScheduleListener(args);
            case NONE:
                return null;
            default:
                Unreachable.noWhenBranchMatched();
                return null;
        }
    }

    /**
     * A one-element list is used directly without consulting the transformer; any other size,
     * empty included, is left to the transformer. An item that requires location throws
     * MediaException with REQUIRES_LBS, and the catch rethrows every throwable unchanged, which
     * fails the surrounding map step. Example: three items go to transform; if its pick requires
     * location, the Single fails with that MediaException.
     */
    public static final MediaItem2 resolveSingleMedia(List list, ListTransformer transform) {
        try {
            MediaItem2 mediaItem;
            if (list.size() == 1) {
                mediaItem = (MediaItem2) kotlin.collections.CollectionsKt.single(list);
            } else {
                mediaItem = transform.transform(list);
            }
            if (mediaItem.isLocationRequired()) {
                ErrorCode errorType = ErrorCode.REQUIRES_LBS;
                throw new MediaException(errorType, "", "", "000", errorType.getTitle());
            }
            return mediaItem;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Each of these one-line helpers calls a Function1 and casts the result to the type the Rx
     * operator expects; a wrong result type shows up as ClassCastException only when the stream
     * runs.
     */
    public static final SingleSource invokeSourceFunction(Function1 function1, Object p0) {
        return (SingleSource) function1.invoke(p0);
    }

    public static final PlayerCreationData applyPlayerData(Function1 function1, Object p0) {
        return (PlayerCreationData) function1.invoke(p0);
    }

    public static MediaItem2 selectMedia(ListTransformer transform, List list) {
        return resolveSingleMedia(list, transform);
    }

    public static MediaItem2 applyMedia(Function1 function1, Object p0) {
        return (MediaItem2) function1.invoke(p0);
    }

    public static SingleSource chainSingle(Function1 function1, Object p0) {
        return (SingleSource) function1.invoke(p0);
    }

    public static SingleSource chainSourceSingle(Function1 function1, Object p0) {
        return (SingleSource) function1.invoke(p0);
    }

    /**
     * The manifest fetch takes the ad params from the previous step, and its snapshot is combined
     * with the same item, authorization and params into PlayerCreationData.
     */
    public static SingleSource fetchPlayerInfo(MediaItem2 mediaItem, ManifestFetcher manifestProvider, CreationAnalyticsTracker analyticsProvider, AuthorizationPayload authorization, AdParams adParams) {
        Single single = fetchPlayerConfig(mediaItem, adParams, manifestProvider, analyticsProvider, authorization);
        Function1 createPlayerData = given0 -> toCreationData(mediaItem, authorization, adParams, (PlayerSnapshot) given0);
        return single.map(o -> applyPlayerData(createPlayerData, o));
    }

    public static MediaPlayer2 applyMediaResult(Function1 function1, Object p0) {
        return (MediaPlayer2) function1.invoke(p0);
    }

    public static Triple applyTriple(Function1 function1, Object p0) {
        return (Triple) function1.invoke(p0);
    }

    public static MediaPlayer2 buildPlaybackState(PlayerCreationDependencies context, StreamSelector streamSelector, MediaDataSourceData source, ListenerType listenerType, AudioFocusMode playbackMode, PlayerCreationData creationData) {
        return buildPlaybackSession(context, creationData, context, streamSelector, source, listenerType, playbackMode);
    }

    // Rethrows the original throwable, checked or not, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
