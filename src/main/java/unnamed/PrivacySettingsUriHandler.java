package unnamed;

import android.net.Uri;

public final class PrivacySettingsUriHandler extends DeepLinkHandlerBase {
    public PrivacySettingsUriHandler(ListenerRegistration listenerRegistration) {
        super(listenerRegistration);
    }

    @Override
    public AnalyticsEvent2.PrivacySettings resolve(Uri uri) {
        uri.getClass();
        if (CaseInsensitiveCompare.matches("privacySettings", uri.getHost(), true)) {
            return AnalyticsEvent2.PrivacySettings.INSTANCE;
        }
        return null;
    }
}
