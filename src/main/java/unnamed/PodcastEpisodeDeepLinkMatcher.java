/*
 * Recognizes deep links whose host is podcast-episode, ignoring case, and turns the first path
 * segment into a PodcastEpisode result; any other link yields null.
 */
package unnamed;

import android.net.Uri;

import java.util.Collection;

public final class PodcastEpisodeDeepLinkMatcher extends DeepLinkHandlerBase {
    public PodcastEpisodeDeepLinkMatcher(ConfigurableMarker extraData) {
        super(extraData);
    }

    @Override
    public AnalyticsEvent2.PodcastEpisode parse(Uri uri) {
        String host = uri.getHost();
        if (host != null && kotlin.text.StringsKt.equals(host, "podcast-episode", true)) {
            Collection<String> pathSegments = uri.getPathSegments();
            // A matching host with no path segments also falls through to null.
            if (pathSegments != null && !pathSegments.isEmpty()) {
                String pathSegment0 = uri.getPathSegments().get(0);
                return new AnalyticsEvent2.PodcastEpisode(pathSegment0);
            }
        }
        return null;
    }
}
