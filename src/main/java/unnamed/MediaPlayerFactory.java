package unnamed;

import io.reactivex.Single;

import java.util.Map;

/** Builds a prepared-to-load player for a media id of a media type, with the request's params. */
public interface MediaPlayerFactory {
    Single<? extends MediaPlayer2> create(String contentId, String contentType, Map<String, ?> params);
}
