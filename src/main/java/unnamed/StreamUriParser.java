/*
 * For any Uri and map, returns a one-element array holding a new StreamUriHandler.
 */
package unnamed;

import android.net.Uri;

import java.util.Map;

public final class StreamUriParser implements UriParser {
    @Override
    public final UriHandler[] parse(Uri uri, Map map) {
        return new UriHandler[]{new StreamUriHandler()};
    }
}
