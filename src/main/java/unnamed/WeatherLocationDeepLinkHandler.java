/*
 * Maps deep-link URIs whose host is weatherLocation, compared ignoring case, to the
 * WeatherLocation analytics event; any other host, or no host, gives null.
 */
package unnamed;

import android.net.Uri;

public final class WeatherLocationDeepLinkHandler
extends DeepLinkHandlerBase {
    public WeatherLocationDeepLinkHandler(ActionTrackingStrategy actionTrackingStrategy) {
        super(actionTrackingStrategy);
    }

    @Override
    public AnalyticsEvent2.WeatherLocation parse(Uri uri) {
        return kotlin.text.StringsKt.equals("weatherLocation", uri.getHost(), true) ? AnalyticsEvent2.WeatherLocation.INSTANCE : null;
    }
}
