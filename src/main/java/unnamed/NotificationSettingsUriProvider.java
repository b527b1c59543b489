package unnamed;

import android.net.Uri;

public final class NotificationSettingsUriProvider implements UriProvider {
   public final String scheme;

   public NotificationSettingsUriProvider(String scheme) {
      scheme.getClass();
      this.scheme = scheme;
   }

   @Override
   public Uri getUri() {
      Uri uri = (new Uri.Builder()).scheme(this.scheme).authority("notificationSettings").build();
      uri.getClass();
      return uri;
   }
}
