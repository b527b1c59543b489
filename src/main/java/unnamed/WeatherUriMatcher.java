/*
 * Matches deep links whose host is "weather", ignoring case, and builds the target from the host
 * as written. For example, host "Weather" yields "Weather", and any other host yields null.
 */
package unnamed;

import android.net.Uri;

import java.util.Objects;

public final class WeatherUriMatcher extends DeepLinkHandlerBase {
    public WeatherUriMatcher(ResourceSource resourceSource) {
        super(Objects.requireNonNull(resourceSource));
    }

    @Override
    public AnalyticsEvent2.DeepLinkTarget parse(Uri uri) {
        Objects.requireNonNull(uri);
        if (kotlin.text.StringsKt.equals("weather", uri.getHost(), true)) {
            return new AnalyticsEvent2.DeepLinkTarget(uri.getHost());
        }
        return null;
    }
}
