/*
 * Recognizes topic deep links. A URI whose host equals "topic", ignoring case, yields a Topic
 * event named by its first path segment; any other URI yields null.
 */
package unnamed;

import android.net.Uri;

import java.util.Collection;

public final class TopicUriMatcher extends DeepLinkHandlerBase {
    public TopicUriMatcher(TrackerContract trackerContract) {
        super(trackerContract);
    }

    @Override
    public AnalyticsEvent2.Topic parse(Uri uri) {
        String host = uri.getHost();
        if (host != null && kotlin.text.StringsKt.equals(host, "topic", true)) {
            Collection<String> pathSegments = uri.getPathSegments();
            if (pathSegments != null && !pathSegments.isEmpty()) {
                return new AnalyticsEvent2.Topic(uri.getPathSegments().get(0));
            }
        }
        return null;
    }
}
