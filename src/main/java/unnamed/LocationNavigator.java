package unnamed;

import android.app.Activity;
import android.content.Intent;

/**
 * Opens the weather location picker for the destination its matcher produces
 * (WeatherLocationDeepLinkHandler's WeatherLocation).
 */
public final class LocationNavigator extends ActivityLauncher implements ActionTrackingStrategy {
    public LocationNavigator(Activity activity) {
        super(activity, destination -> createIntent(activity, (AnalyticsEvent2.WeatherLocation) destination));
    }

    public static Intent createIntent(Activity activity, AnalyticsEvent2.WeatherLocation destination) {
        return WeatherLocationIntentFactory.createIntent(activity);
    }
}
