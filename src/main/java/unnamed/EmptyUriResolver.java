/*
 * Formatter that ignores the content reference and always returns Uri.EMPTY.
 */
package unnamed;

import android.net.Uri;

public final class EmptyUriResolver implements TitleFormatter {

   @Override
   public Uri format(ComponentContent.CacheKeyPair contentReference) {
      Uri uri = Uri.EMPTY;
      return uri;
   }
}
