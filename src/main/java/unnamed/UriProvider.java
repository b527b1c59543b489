/*
 * A one-method contract supplying an Android Uri.
 */
package unnamed;

import android.net.Uri;

public interface UriProvider {
    Uri getUri();
}
