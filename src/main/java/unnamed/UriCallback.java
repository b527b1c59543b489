/*
 * Single-method callback that hands a Uri to its implementer.
 */
package unnamed;

import android.net.Uri;

public interface UriCallback {

    public void onUriReceived(final Uri uri);

}
