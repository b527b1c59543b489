/*
 * Maps a deep link to the privacy settings event when its host is privacySettings, compared
 * ignoring case; any other URI yields null.
 */
package unnamed;

import android.net.Uri;

public final class PrivacySettingsUriHandler extends DeepLinkHandlerBase {
    public PrivacySettingsUriHandler(ListenerRegistration listenerRegistration) {
        super(listenerRegistration);
    }

    @Override
    public AnalyticsEvent2.PrivacySettings parse(Uri uri) {
        uri.getClass();
        // A URI without a host fails this comparison and yields null.
        if (kotlin.text.StringsKt.equals("privacySettings", uri.getHost(), true)) {
            return AnalyticsEvent2.PrivacySettings.INSTANCE;
        }
        return null;
    }
}
