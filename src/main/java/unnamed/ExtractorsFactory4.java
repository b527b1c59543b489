/*
 * Parses nothing from the URI or map; it always returns a single handler for the default route.
 */
package unnamed;

import android.net.Uri;

import java.util.Map;

public final class ExtractorsFactory4 implements UriParser
{
    @Override
    public final UriHandler[] parse(final Uri uri, final Map map) {
        return new UriHandler[] { new RouteHandler(Routes.DEFAULT_ROUTE, 16) };
    }
}
