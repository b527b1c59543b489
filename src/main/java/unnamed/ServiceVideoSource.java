/*
 * Fetches videos through the injected service, mapping each one through stripNestedVideo.
 * errorToMaybe turns a failure into a Maybe that, for HTTP errors, tries to recover a video from
 * the error response body. parseErrorBody parses that body with a Moshi-built adapter, requires it
 * to be one complete JSON document and closes the source on success and on failure.
 */
package unnamed;

import com.evtetec.api.unison.raw.VideoResponse;
import com.evtetec.api.unison.raw.VideoResponseJsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.Moshi;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.io.IOException;

import lombok.RequiredArgsConstructor;

import okhttp3.ResponseBody;

import okio.BufferedSource;

import org.jetbrains.annotations.NotNull;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Fetches video data from a remote source.
 * <p>
 * Error responses are parsed so that any video data in their body can still be returned.
 */
@RequiredArgsConstructor
public abstract class ServiceVideoSource implements VideoErrorSource {
    public final Presenter service;

    /**
     * One adapter per instance, built from a default Moshi.
     */
    public final VideoResponseJsonAdapter videoAdapter = new VideoResponseJsonAdapter(new Moshi.Builder().build());

    @NotNull
    public static Video2 stripNestedVideo(@NotNull Video2 video) {
        ArticleMetadata metadata;
        // Only live videos are rebuilt through copy; any other video is returned as the same
        // instance.
        if (LiveStatus.isLive(video)) {
            metadata = video.getMetadata();
            // live videos get a copy of the metadata with one of its fields cleared
            metadata = metadata == null ? null : ArticleMetadata.copy(metadata,
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, 16255, null);
            video = Video2.copy(
                    video,
                    null,
                    null,
                    null,
                    null,
                    metadata,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    2031,
                    null);
        }
        return video;
    }

    @Override
    @NotNull
    public Maybe<Video2> errorToMaybe(@NotNull Throwable thr) {
        // The callable runs on subscription. A null result makes the Maybe complete empty, and
        // exceptions from parsing become the Maybe's error.
        Maybe<Video2> ret = Maybe.fromCallable(() -> {
            HttpException httpException = thr instanceof HttpException ? (HttpException) thr : null;
            VideoResponse videoResponse;
            // Not an HttpException, or no body to parse, leads to empty. Otherwise the parsed
            // response's video is converted to the model.
            return httpException == null || (videoResponse = parseErrorBody(httpException)) == null ? null :
                    RawConverters.videoToModel(videoResponse.getVideo(), null, 1, null);
        });
        return ret;
    }

    // parses the error body of the response as a single JSON document and closes the source afterwards
    public final VideoResponse parseErrorBody(@NotNull HttpException exception) throws IOException {
        VideoResponse videoResponse;
        ResponseBody asResponseBody;
        BufferedSource source;
        Response response = exception.response();
        // With no response or no error body, there is nothing to parse and the result is null.
        source = (response == null || (asResponseBody = response.errorBody()) == null) ? null : asResponseBody.source();
        if (source == null)
            return null;
        try {
            JsonReader reader = JsonReader.of(source);
            videoResponse = videoAdapter.fromJson(reader);
            // Trailing content after the first JSON value is rejected; for example, a body holding
            // two objects in a row throws.
            if (reader.peek() != JsonReader.Token.END_DOCUMENT) {
                throw new JsonDataException("JSON document was not fully consumed.");
            }
        } catch (Throwable e) {
            // Closes the source with the failure as context and then rethrows the original
            // exception.
            CloseUtils.closeFinally(source, e);
            throw e;
        }
        CloseUtils.closeFinally(source, null);
        return videoResponse;
    }

    @Override
    @NotNull
    public Single<Video2> video(@NotNull String id) {
        // Every video the service emits passes through stripNestedVideo before reaching
        // subscribers.
        Single<Video2> single = this.service.getVideo(id).map(video -> stripNestedVideo((Video2) video));
        return single;
    }
}
