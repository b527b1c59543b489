/*
 * Deep-link parser that turns photo or gallery URIs into a photo gallery analytics event. It takes
 * the first path segment as the ID and an optional position query parameter as the index.
 */
package unnamed;

import android.net.Uri;

public final class PhotoUriMatcher extends DeepLinkHandlerBase {

    public PhotoUriMatcher(DeepLinkRouter router) {
        super(router);
        router.getClass();
    }

    @Override
    public AnalyticsEvent2.PhotoGalleryEvent parse(Uri uri) {
        Integer positionIndex;

        uri.getClass();

        // The host match ignores case, and a URI with no path segments or another host yields
        // null.
        if (uri.getPathSegments() != null && !uri.getPathSegments().isEmpty() && (kotlin.text.StringsKt.equals("photo", uri.getHost(), true) || kotlin.text.StringsKt.equals("gallery", uri.getHost(), true))) {
            if (uri.getQueryParameterNames().contains("position")) {
                String queryStringPosition = uri.getQueryParameter("position");

                // A position that is present but empty or not a number becomes null here and then
                // 0 below. For example, position=abc gives 0 and position=4 gives 4.
                if (queryStringPosition == null) {
                    positionIndex = null;
                } else {
                    positionIndex = kotlin.text.StringsKt.toIntOrNull(queryStringPosition);
                }
            } else {
                positionIndex = 0;
            }
        } else {
            return null;
        }

        String stId = uri.getPathSegments().get(0);
        int stPos = positionIndex != null ? positionIndex : 0;
        // The host has already matched photo or gallery, so the fallback only covers the null
        // case.
        String stDefaultStr = uri.getHost();

        if (stDefaultStr == null) {
            stDefaultStr = "gallery";
        }

        stId.getClass();

        return new AnalyticsEvent2.PhotoGalleryEvent(stId, stDefaultStr, stPos, false, 0);
    }
}
