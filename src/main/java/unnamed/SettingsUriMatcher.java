package unnamed;

import android.net.Uri;

public final class SettingsUriMatcher extends DeepLinkHandlerBase {
    public SettingsUriMatcher(SessionStore contentGate) {
        super(contentGate);
    }

    @Override
    public AnalyticsEvent2.Result parse(Uri uri) {
        // Hosts are matched ignoring case. Any other host yields null.
        if (!kotlin.text.StringsKt.equals("settings", uri.getHost(), true)) {
            return null;
        }
        return new AnalyticsEvent2.Result(null);
    }
}
