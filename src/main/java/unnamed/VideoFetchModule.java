/*
 * Provides dependencies for video playback: Retrofit-backed PlaybackApi and VideoApi, the playback
 * data source, session controller, binder, error source and a caching video store.
 * createVideoSource builds the store. It keys entries by video id through createKeyExtractor and
 * loads through the function from createFetchFunction. It maps each VideoResponse to a video and
 * authorization pair, then to VideoContent. The static helpers back the lambdas that are passed to
 * the store and to the registry.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import com.evtetec.abcnews.media.service.cfa.PlaybackApi;
import com.evtetec.api.unison.VideoApi;
import com.evtetec.api.unison.raw.Associated;
import com.evtetec.api.unison.raw.ContentAuthorization;
import com.evtetec.api.unison.raw.Video;
import com.evtetec.api.unison.raw.VideoResponse;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class VideoFetchModule {
    // Copy with the default mask 1983, which keeps every property but the seventh.
    public static VideoContent clearedCopy(VideoContent videoContent) {
        return VideoContent.copyDefault(videoContent, null, null, null, null, null, null, null, null, null, null, null, 1983, null);
    }

    public static SingleSource toVideoRequest(VideoApi videoApi, String s) {
        return requestVideo(videoApi, s);
    }

    public static Single alwaysValid(String s) {
        // Accepts every key, so the store never treats a cached entry as invalid through this
        // check.
        return Single.just(Boolean.TRUE);
    }

    public static Completable toCacheUpdate(CachingStore.Impl store, Associated associated) {
        return cacheAssociated(store, associated);
    }

    public static Pair toPair(VideoResponse response) {
        // The pair holds the video first and the authorization second, matching the a() and b()
        // reads in toVideoContent.
        return PairFactory.of(response.getVideo(), response.getAuthorization());
    }

    public static Single fetchVideo(SessionToken sessionToken, VideoApi videoApi, String s) {
        // The id is first resolved through the session's resolver, and the resolved id is then
        // requested from VideoApi; because the steps are chained with flatMap, a resolver error
        // skips the request.
        Single single = sessionToken.getVideoIdResolver().resolve(s);
        Function1 function = given0 -> toVideoRequest(videoApi, (String) given0);
        Single single1 = single.flatMap(o -> applySource(function, o));
        return single1;
    }

    public static VideoContent toVideoContent(Pair pair) {
        return VideoContentMapper.map((Video) pair.a(), (ContentAuthorization) pair.b());
    }

    public static String keyOf(VideoContent videoContent) {
        return videoContent.getId();
    }

    public static final Completable cacheAssociated(CachingStore.Impl store, Associated associated) {
        Iterable iterable = (Iterable) associated.getVideos();
        // The list is presized from the collection size, falling back to 10 when the iterable is
        // not a Collection; each video is paired with a null authorization and all are written in
        // one putAll.
        Collection collection = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (Video video : (Iterable<Video>) iterable) {
            collection.add(PairFactory.of(video, null));
        }
        return StoreUpdates.putAll(store, collection);
    }

    public static final SingleSource requestVideo(VideoApi videoApi, String s) {
        return videoApi.video(s);
    }

    public static final SingleSource applySource(Function1 function, Object o) {
        return (SingleSource) function.invoke(o);
    }

    public final PlaybackApi providePlaybackApi(RetrofitClient retrofitClient) {
        return (PlaybackApi) retrofitClient.createService(PlaybackApi.class);
    }

    public final MediaDataSource createPlaybackSource(PlaybackApi playbackApi, Analytics analytics, SessionToken sessionToken) {
        // The repository receives the token's playback session rather than the token itself.
        return new VideoSourceRepository(playbackApi, analytics, sessionToken.getPlaybackSession());
    }

    public final VideoSessionController createController(SettingsRepository2 settingsRepository2, VideoErrorSource videoErrorSource) {
        return new DefaultVideoSessionController(settingsRepository2, videoErrorSource);
    }

    public final VideoBinder createBinder(VideoErrorSource videoErrorSource) {
        return new DefaultVideoBinder(videoErrorSource);
    }

    public final Presenter asQueryable(MessageStream messageStream) {
        // Returns the same MessageStream object, typed as a Presenter.
        return messageStream;
    }

    public final VideoApi provideVideoApi(RetrofitClient retrofitClient) {
        // Builds a fresh client from newBuilder() before creating VideoApi, whereas
        // providePlaybackApi calls createService directly.
        return (VideoApi) retrofitClient.newBuilder().build().create(VideoApi.class);
    }

    public final Function1 createFetchFunction(VideoApi videoApi, SessionToken sessionToken) {
        return given0 -> fetchVideo(sessionToken, videoApi, (String) given0);
    }

    public final MessageStream createVideoSource(Function1 function1, Theme theme, CompletableRegistry completableRegistry) {
        // Arguments in order: the fetch function, the response-to-pair and pair-to-content
        // mappers, the key extractor, a null slot, the always-true validity check and clearedCopy.
        CachingStore.Impl cVar = new CachingStore.Impl(function1,
          given0 -> toPair((VideoResponse) given0),
          given0 -> toVideoContent((Pair) given0),
          theme,
          null,
          given0 -> alwaysValid((String) given0),
          given0 -> clearedCopy((VideoContent) given0), 16, null);

        // Each Associated handed to the registry is written into this same store instance.
        completableRegistry.register(given0 -> toCacheUpdate(cVar, (Associated) given0));

        return cVar;
    }

    public final Theme createKeyExtractor() {
        // Uses each VideoContent's id as its key; BoundedTheme also receives 100.
        return new BoundedTheme(100, given0 -> keyOf((VideoContent) given0));
    }

    public final VideoErrorSource createLoader(Presenter presenter, SettingsRepository2 settingsRepository2) {
        return new DefaultVideoErrorSource(presenter, settingsRepository2);
    }
}
