/*
 * Recognizes deep links whose host is "home", ignoring case, and returns a DeepLinkTarget that
 * carries the host; any other host gives null.
 */
package unnamed;

import android.net.Uri;

import java.util.Objects;

public final class HomeDeepLinkHandler extends DeepLinkHandlerBase {

    public HomeDeepLinkHandler(ResourceSource analytics) {
        super(Objects.requireNonNull(analytics));
    }

    @Override
    public AnalyticsEvent2.DeepLinkTarget parse(Uri deepLinkUri) {
        // Throws NullPointerException on a null URI before its host is read.
        deepLinkUri.getClass();
        String text = deepLinkUri.getHost();
        if (kotlin.text.StringsKt.equals("home", text, true)) {
            return new AnalyticsEvent2.DeepLinkTarget(deepLinkUri.getHost());
        }
        return null;
    }
}
