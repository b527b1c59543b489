/*
 * Turns a deep-link URI whose host is "present", in any letter case, into a Present event; any
 * other host yields null. The first path segment, URL-decoded as UTF-8, becomes the response URL.
 * The optional shareUrl query parameter, decoded the same way, becomes the share URL, or "" when
 * absent.
 */
package unnamed;

import android.net.Uri;

import java.net.URLDecoder;
import java.util.Objects;

public final class PresentDeepLinkParser extends DeepLinkHandlerBase {
    public PresentDeepLinkParser(DeepLinkOptions deepLinkOptions) {
        super(deepLinkOptions);
    }

    @Override
    public AnalyticsEvent2.Present parse(Uri uri) {
        try {
            uri.getClass();
            if (kotlin.text.StringsKt.equals("present", uri.getHost(), true)) {
                // A URI with no path segment throws IndexOutOfBoundsException here, which the
                // catch rethrows.
                String encodedPath = uri.getPathSegments().get(0);
                String encodedShareUrl = uri.getQueryParameter("shareUrl");
                // URLDecoder also turns '+' into a space, so "a%2Fb+c" becomes "a/b c".
                String responseUrl = URLDecoder.decode(encodedPath,"UTF-8");
                if (encodedShareUrl != null) {
                    encodedShareUrl = URLDecoder.decode(encodedShareUrl,"UTF-8");
                }
                return new AnalyticsEvent2.Present(Objects.requireNonNull(responseUrl), encodedShareUrl == null ? "" : encodedShareUrl);
            }
        } catch (Throwable e) {
            // The helper throws by itself; the throw keyword here only tells the compiler this
            // path ends.
            throw rethrowUnchecked(e);
        }
        return null;
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
