/*
 * Maps a deep-link URI to MANAGE_INTERESTS, or returns null when it does not match.
 */
package unnamed;

import android.net.Uri;

import java.util.List;
import java.util.Objects;

public final class InterestsUriMatcher extends DeepLinkHandlerBase {
    public InterestsUriMatcher(DeepLinkConfig deepLinkConfig) {
        super(deepLinkConfig);
    }

    @Override
    public AnalyticsEvent2.UriMatch parse(Uri uri) {
        List<String> pathSegments = uri.getPathSegments();
        // The host match ignores case but the first segment must be exactly "manage", so /Manage
        // does not match; a missing or empty path also yields null.
        return ("interests".equalsIgnoreCase(uri.getHost()) && pathSegments != null && !pathSegments.isEmpty() && Objects.equals(pathSegments.get(0), "manage")) ? AnalyticsEvent2.UriMatch.MANAGE_INTERESTS : null;
    }
}
