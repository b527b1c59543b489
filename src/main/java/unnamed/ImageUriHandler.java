/*
 * Resolves a deep-link URI by passing it to ImageUriParser.parse. A non-null string is wrapped in
 * a Resolved event with the flag set to true. When the parser finds nothing, the handler returns
 * null.
 */
package unnamed;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

public final class ImageUriHandler extends DeepLinkHandlerBase {
   public ImageUriHandler(UriHandlerHost uriHandlerHost) {
      super(uriHandlerHost);
      // This check runs only after super has already received the host.
      Intrinsics.checkNotNullParameter(uriHandlerHost, "uriHandlerHost");
   }

   @Override
   public AnalyticsEvent2.Resolved parse(Uri uri) {
      Intrinsics.checkNotNullParameter(uri, "uri");
      String parsed = ImageUriParser.parse(uri);
      AnalyticsEvent2.Resolved resolved;
      if (parsed != null) {
         resolved = new AnalyticsEvent2.Resolved(parsed, true);
      } else {
         resolved = null;
      }

      return resolved;
   }
}
