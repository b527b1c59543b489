/*
 * Contract for turning a URI plus a map into an array of URI handlers.
 */
package unnamed;

import android.net.Uri;

import java.util.Map;

public interface UriParser {
    UriHandler[] parse(Uri uri, Map map);
}
