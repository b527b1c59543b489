/*
 * Deep-link parser that turns a video Uri into AnalyticsEvent2.Params. parse accepts only a host
 * equal to video, ignoring case, with at least one path segment. It reads the playback options
 * from query parameters, picks a source type from them, and resolves a playlist id through
 * getPlaylistId. Any other Uri yields null.
 */
package unnamed;

import android.net.Uri;

import java.util.List;
import java.util.Locale;

public final class PlaylistUriParser extends DeepLinkHandlerBase {
    public PlaylistUriParser(UiEventListener deepLinkContext) {
        super(deepLinkContext);
    }

    public static boolean isPlaylistSegment(String str) {
        return ObjectEquality.areEqual(str, "playlist");
    }

    public final PlayerMode2 resolveSourceType(String str, String str2, boolean z) {
        // Returns PLAYLIST only when there is no container id, no byline and no player sync. For
        // example, a link with just player_sync=true gives FEATURE.
        return (str == null && str2 == null && !z) ? PlayerMode2.PLAYLIST : PlayerMode2.FEATURE;
    }

    /**
     * Finds the first segment equal to prefix and returns prefix:next. For example, [article, 123]
     * with prefix article gives article:123. Returns null when the prefix is absent or is the last
     * segment.
     */
    public final String findSegmentValue(List segments, String prefix) {
        Number index = segments.indexOf(prefix);
        if (index.intValue() < 0) {
            index = null;
        }
        if (index != null) {
            String value = (String) kotlin.collections.CollectionsKt.getOrNull(segments, index.intValue() + 1);
            if (value != null) {
                return prefix + ":" + value;
            }
        }
        return null;
    }

    @Override
    public AnalyticsEvent2.Params parse(Uri uri) {
        uri.getClass();
        if (kotlin.text.StringsKt.equals("video", uri.getHost(), true)) {
            List pathSegments = uri.getPathSegments();
            if (!(pathSegments == null || pathSegments.isEmpty())) {
                String startType = uri.getQueryParameter("start_type");
                // A missing start_type defaults to MANUAL lower-cased with the English locale.
                if (startType == null) {
                    String lowerCase = "MANUAL".toLowerCase(Locale.ENGLISH);
                    lowerCase.getClass();
                    startType = lowerCase;
                }
                String containerId = uri.getQueryParameter("container_id");
                String videoTitle = uri.getQueryParameter("video_title");
                String containerByline = uri.getQueryParameter("container_byline");
                // Boolean.parseBoolean turns a missing parameter, or any value other than true
                // ignoring case, into false.
                boolean playerSync = Boolean.parseBoolean(uri.getQueryParameter("player_sync"));
                boolean enterFullscreen = Boolean.parseBoolean(uri.getQueryParameter("article_enter_fullscreen"));
                boolean failFastOnError = Boolean.parseBoolean(uri.getQueryParameter("fail_fast_on_error"));
                PlayerMode2 sourceType = resolveSourceType(containerId, containerByline, playerSync);
                String resolvedPlaylistId = null;
                String playlistId = getPlaylistId(uri);
                List pathSegments2 = uri.getPathSegments();
                // The first path segment becomes the first Params value; the isEmpty check above
                // guarantees that it exists.
                Object obj = pathSegments2.get(0);
                obj.getClass();
                String firstSegment = (String) obj;
                String location = sourceType.getLocation();
                if (playlistId != null) {
                    resolvedPlaylistId = playlistId;
                }
                // The boolean that follows location is true exactly when a playlist id was
                // resolved.
                return new AnalyticsEvent2.Params(firstSegment, playlistId, startType, containerId, containerByline, playerSync, enterFullscreen, location, resolvedPlaylistId != null, null, videoTitle, failFastOnError);
            }
        }
        return null;
    }

    /**
     * Tries these sources in order: the playlist_id query parameter, then the article, liveblog
     * and playlist segment pairs, then what ListSearchUtils.getElementAfterFirst yields for
     * segments equal to playlist. The first non-null result wins, and null means every source
     * failed.
     */
    public final String getPlaylistId(Uri uri) {
        String queryParameter = uri.getQueryParameter("playlist_id");
        if (queryParameter == null) {
            List pathSegments = uri.getPathSegments();
            pathSegments.getClass();
            String segmentValue = findSegmentValue(pathSegments, "article");
            if (segmentValue == null) {
                List pathSegments2 = uri.getPathSegments();
                pathSegments2.getClass();
                segmentValue = findSegmentValue(pathSegments2, "liveblog");
                if (segmentValue == null) {
                    List pathSegments3 = uri.getPathSegments();
                    pathSegments3.getClass();
                    segmentValue = findSegmentValue(pathSegments3, "playlist");
                    if (segmentValue == null) {
                        List pathSegments4 = uri.getPathSegments();
                        pathSegments4.getClass();
                        segmentValue = (String) ListSearchUtils.getElementAfterFirst(pathSegments4, segment -> isPlaylistSegment((String) segment));
                    }
                }
            }
            return segmentValue;
        }
        return queryParameter;
    }
}
