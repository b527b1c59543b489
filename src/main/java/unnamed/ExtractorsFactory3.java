/*
 * Ignores the URI and response headers and returns one new StreamExtractor, built with argument 0,
 * on each call.
 */
package unnamed;

import android.net.Uri;

import java.util.Map;

public final class ExtractorsFactory3 implements UriParser {
    @Override
    public final UriHandler[] parse(Uri uri, Map responseHeaders) {
        return new UriHandler[]{new StreamExtractor(0)};
    }
}
