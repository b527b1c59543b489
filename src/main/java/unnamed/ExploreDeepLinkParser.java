/*
 * Recognises deep links whose host equals "explore" in any letter case and turns them into a
 * DeepLinkTarget that keeps the host as written, such as "Explore". Any other URI yields null.
 */
package unnamed;

import android.net.Uri;

public final class ExploreDeepLinkParser extends DeepLinkHandlerBase {
    public ExploreDeepLinkParser(ResourceSource resourceResolver) {
        super(resourceResolver);
        resourceResolver.getClass();
    }

    @Override
    public AnalyticsEvent2.DeepLinkTarget parse(Uri uri) {
        uri.getClass();
        // A null host makes this comparison false, so a URI without a host returns null.
        if (kotlin.text.StringsKt.equals("explore", uri.getHost(), true)) {
            return new AnalyticsEvent2.DeepLinkTarget(uri.getHost());
        }
        return null;
    }
}
