/*
 * Maps an image asset to an app-scheme photo URI by appending the asset's id to a fixed prefix.
 */
package unnamed;

import android.net.Uri;

public final class PhotoUriBuilder implements UriProvider {
    @Override
    public Uri toUri(ImageAsset imageAsset) {
        return Uri.parse("exampleapp://photo/" + imageAsset.getId());
    }
}
