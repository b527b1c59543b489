/*
 * Loads video Media for a ValueMap through one RxJava chain. The two public entry points differ
 * only in how the map's tag becomes a URL, normal or alternate, via VideoUrlSource. requestVideo
 * then appends the map's pairs as query parameters, fetches Media from PlaybackApi, wraps it in a
 * one-element list and turns any failure into a MediaErrors error. The static helpers are the
 * targets of that chain's lambdas.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import android.net.Uri;

import com.evtetec.abcnews.media.service.cfa.PlaybackApi;
import com.evtetec.media.datasource.cfa.model.Media;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class VideoSourceRepository implements MediaDataSource {
    public final PlaybackApi playbackApi;
    public final Analytics errorContext;
    public final VideoUrlSource videoRepository;

    public VideoSourceRepository(PlaybackApi playbackApi, Analytics analytics, VideoUrlSource videoUrlSource) {
        this.playbackApi = playbackApi;
        this.errorContext = analytics;
        this.videoRepository = videoUrlSource;
    }

    public static SingleSource invokeMediaRequest(Function1 function1, Object obj) {
        return (SingleSource) function1.invoke(obj);
    }

    public static Single requestAlternateUrl(VideoSourceRepository repository, String str) {
        return repository.videoRepository.alternateVideoUrl(str);
    }

    /**
     * Appends each pair in iteration order, with pair.e() as the name and pair.f() as the value,
     * keeping any query already on the URL; e.g. "v" with (a,1),(b,2) becomes "v?a=1&b=2".
     */
    public static String buildUrlWithParams(ValueMap valueMap, String str) {
        Uri.Builder buildUpon = Uri.parse(str).buildUpon();
        Iterator it2 = valueMap.pairs().iterator();
        while (it2.hasNext()) {
            Pair pair = (Pair) it2.next();
            buildUpon.appendQueryParameter((String) pair.e(), (String) pair.f());
        }
        return buildUpon.build().toString();
    }

    public static SingleSource invokeErrorHandler(Function1 function1, Object obj) {
        return (SingleSource) function1.invoke(obj);
    }

    public static Single requestUrl(VideoSourceRepository repository, String str) {
        return repository.videoRepository.videoUrl(str);
    }

    public static List invokeListMapper(Function1 function1, Object obj) {
        return (List) function1.invoke(obj);
    }

    public static List toMediaList(Media media) {
        return CollectionsKt.listOf(media);
    }

    public static String invokeUrlMapper(Function1 function1, Object obj) {
        return (String) function1.invoke(obj);
    }

    public static SingleSource requestMedia(VideoSourceRepository repository, String str) {
        return repository.playbackApi.media(str);
    }

    public static SingleSource toErrorSingle(VideoSourceRepository repository, Throwable th) {
        // Wraps the throwable, together with the error from errorContext.getError(), into a
        // MediaErrors error.
        return Single.error(MediaErrors.fromThrowable(th, repository.errorContext.getError()));
    }

    @Override
    public Single videoSources(ValueMap valueMap) {
        return requestVideo(valueMap, obj -> requestUrl(this, (String) obj));
    }

    @Override
    public Single alternateVideoSources(ValueMap valueMap) {
        return requestVideo(valueMap, obj -> requestAlternateUrl(this, (String) obj));
    }

    public final Single unexpectedErrorSingle() {
        // Built for a missing tag, before any lookup or media request is made.
        return Single.error(MediaErrors.createError(ErrorCode.UNEXPECTED_ERROR, "Incorrect id, unable to request video.", "002", null, 8, null));
    }

    public final Single requestVideo(ValueMap valueMap, Function1 function1) {
        CharSequence tag = valueMap.getTag();
        // A null or empty tag fails fast with the 002 unexpected error instead of calling
        // function1.
        if (tag == null || tag.length() == 0) {
            return unexpectedErrorSingle();
        }
        // function1 chooses the URL lookup, normal or alternate, that turns the tag into a URL.
        Single single = (Single) function1.invoke(tag);
        Function1 function12 = obj -> buildUrlWithParams(valueMap, (String) obj);
        Single map = single.map(obj -> invokeUrlMapper(function12, obj));
        Function1 function13 = obj -> requestMedia(this, (String) obj);
        Single flatMap = map.flatMap(obj -> invokeMediaRequest(function13, obj));
        Function1 function14 = obj -> toMediaList((Media) obj);
        Single map2 = flatMap.map(obj -> invokeListMapper(function14, obj));
        Function1 function15 = obj -> toErrorSingle(this, (Throwable) obj);
        // onErrorResumeNext sits last, so failures from the URL lookup, the media request or
        // either map step all become MediaErrors errors.
        return map2.onErrorResumeNext(obj -> invokeErrorHandler(function15, obj));
    }
}
