/*
 * For any URI and headers, returns a one-element array holding a fresh ContentUriHandler.
 */
package unnamed;

import android.net.Uri;

import java.util.Map;

public final class ExtractorsFactory2 implements UriParser {

    @Override
    public final UriHandler[] parse(Uri uri, Map responseHeaders) {
        return new UriHandler[]{new ContentUriHandler()};
    }

}
