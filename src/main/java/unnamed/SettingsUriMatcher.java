package unnamed;

import android.net.Uri;

public final class SettingsUriMatcher extends DeepLinkHandlerBase {
    public SettingsUriMatcher(SessionStore contentGate) {
        super(contentGate);
    }

    @Override
    public AnalyticsEvent2.Result handleUri(Uri uri) {
        // Hosts are matched with zkm.L and the flag set to true. Any other host yields null.
        if (!zkm.L("settings", uri.getHost(), true)) {
            return null;
        }
        return new AnalyticsEvent2.Result(null, 1, null);
    }
}
