/*
 * Turns LocationStatus events from an event bus into location intents. Only statuses with code 569
 * pass: a first result code of 0 becomes Clear, and anything else becomes Retry. The class also
 * builds the system location-settings intent and the event handler that takes it, and it fixes
 * Refresh as the unavailable state.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import android.content.Intent;

import com.evtetec.abcnews.home.weather.location.viewmodel.WeatherLocationViewState;

import io.reactivex.Observable;

/**
 * Handles UX around disabled device location settings.
 */
public final class LocationSettingsDelegate extends ModuleComponent
        implements ViewModelObserver {
    /**
     * Uses the module id inherited from ModuleComponent as the request code.
     */
    public static final int requestCode = ModuleComponent.MODULE_ID;

    public final WeatherLocationViewState createInitialState() {
        return new WeatherLocationViewState();
    }

    public final LocationIntent getUnavailableState() {
        return LocationIntent.Refresh.INSTANCE;
    }

    public final Observable<LocationIntent> observeStatus(EventBus eventBus) {
        // The filter runs before the map, so mapStatus only ever sees statuses that passed
        // isResolvable.
        Observable statusChanges = eventBus.observe(LocationStatus.class)
                .filter(status -> isResolvable((LocationStatus) status))
                .map(status -> mapStatus((LocationStatus) status));
        return statusChanges;
    }

    public static boolean isResolvable(LocationStatus status) {
        // An exact match is required; every other status code is dropped from the stream.
        return status.getStatusCode() == 569;
    }

    public static LocationIntent mapStatus(LocationStatus status) {
        // An empty result list gives null, which falls through to Retry; for example, [0, 5] gives
        // Clear and [3] gives Retry.
        Integer first = CollectionsKt.firstOrNull(status.getResultCodes());
        return (first != null && first == 0 ? LocationIntent.Clear.INSTANCE : LocationIntent.Retry.INSTANCE);
    }

    public final EventListener4 createSettingsAction(ActivityHelper activityFinisher, Intent settingsIntent) {
        return new IntentEventHandler(activityFinisher, settingsIntent);
    }

    public final Intent createSettingsIntent() {
        return new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
    }
}
