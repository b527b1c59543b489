/*
 * Deep-link parser that returns a "watch" target when the URI host equals "watch", ignoring case,
 * and returns null for any other host, including a missing one.
 */
package unnamed;

import android.net.Uri;

public final class WatchUriMatcher extends DeepLinkHandlerBase {
    public WatchUriMatcher(ResourceSource resourceSource) {
        super(resourceSource);
    }

    @Override
    public AnalyticsEvent2.DeepLinkTarget parse(Uri uri) {
        if (kotlin.text.StringsKt.equals("watch", uri.getHost(), true)) {
            return new AnalyticsEvent2.DeepLinkTarget("watch");
        }
        return null;
    }
}
