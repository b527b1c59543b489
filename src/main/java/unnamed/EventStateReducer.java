/*
 * Computes the next WeatherLocationViewState from the current state and one WeatherLocationEvent.
 * Each handled event either returns the input unchanged or builds a new state through copy.
 * Between them they set the locations list, the location, the search query, the permission-dialog
 * visibility and the progress flag. The Event2 type parameter plays no part in this method.
 */
package unnamed;

import com.evtetec.abcnews.home.weather.location.viewmodel.LocationPermissionDialogState;

public final class EventStateReducer implements Reducer<WeatherLocationViewState, WeatherLocationEvent, Event2> {
    @Override
    public WeatherLocationViewState reduce(WeatherLocationViewState state, WeatherLocationEvent event) {
        WeatherLocationViewState weatherLocationViewState = state;
        WeatherLocationEvent weatherLocationEvent = event;
        if (weatherLocationEvent instanceof WeatherLocationEvent.Initialize) {
            WeatherLocationEvent.Initialize initialize = (WeatherLocationEvent.Initialize) weatherLocationEvent;
            WeatherLocationViewState defaults = new WeatherLocationViewState();
            // Initialize discards the current state entirely. It starts from a fresh default state
            // and replaces only the location, so locations, query, dialog state and progress all
            // revert to their defaults.
            return defaults.copy(defaults.getLocations(), initialize.getLocation(), defaults.getQuery(), defaults.getPermissionDialogState(), defaults.getShowProgress());
        } else if (weatherLocationEvent instanceof WeatherLocationEvent.LocationUpdate) {
            // A location update sets the event's location and hides the permission dialog, keeping
            // everything else.
            return weatherLocationViewState.copy(weatherLocationViewState.getLocations(), ((WeatherLocationEvent.LocationUpdate) weatherLocationEvent).getLocation(), weatherLocationViewState.getQuery(), LocationPermissionDialogState.HIDDEN, weatherLocationViewState.getShowProgress());
        } else {
            // Events without data are matched by equality with their INSTANCE singletons, while
            // events that carry data are matched with instanceof.
            if (ObjectEquality.areEqual(weatherLocationEvent, WeatherLocationEvent.Start.INSTANCE)) {
                // Start shows the permission dialog and Retry, in the next branch, hides it.
                // Neither of them touches location, query or progress.
                return weatherLocationViewState.copy(weatherLocationViewState.getLocations(), weatherLocationViewState.getLocation(), weatherLocationViewState.getQuery(), LocationPermissionDialogState.VISIBLE, weatherLocationViewState.getShowProgress());
            } else if (ObjectEquality.areEqual(weatherLocationEvent, WeatherLocationEvent.Retry.INSTANCE)) {
                return weatherLocationViewState.copy(weatherLocationViewState.getLocations(), weatherLocationViewState.getLocation(), weatherLocationViewState.getQuery(), LocationPermissionDialogState.HIDDEN, weatherLocationViewState.getShowProgress());
            } else {
                // Stop and Dismiss return the very same state instance. Dismiss does not change
                // the dialog visibility.
                if (ObjectEquality.areEqual(weatherLocationEvent, WeatherLocationEvent.Stop.INSTANCE) || ObjectEquality.areEqual(weatherLocationEvent, WeatherLocationEvent.Dismiss.INSTANCE)) {
                    return weatherLocationViewState;
                }
                if (weatherLocationEvent instanceof WeatherLocationEvent.LocationFetched) {
                    // LocationFetched puts the event's payload into the first copy argument, the
                    // locations slot, not the location slot, and it clears the progress flag.
                    return weatherLocationViewState.copy(((WeatherLocationEvent.LocationFetched) weatherLocationEvent).getLocation(), weatherLocationViewState.getLocation(), weatherLocationViewState.getQuery(), weatherLocationViewState.getPermissionDialogState(), false);
                } else if (weatherLocationEvent instanceof WeatherLocationEvent.Reset) {
                    // Reset only clears the progress flag and keeps locations, location, query and
                    // dialog state.
                    return weatherLocationViewState.copy(weatherLocationViewState.getLocations(), weatherLocationViewState.getLocation(), weatherLocationViewState.getQuery(), weatherLocationViewState.getPermissionDialogState(), false);
                } else {
                    if (weatherLocationEvent instanceof WeatherLocationEvent.Clear) {
                        return weatherLocationViewState;
                    }
                    if (weatherLocationEvent instanceof WeatherLocationEvent.QueryUpdated) {
                        // A query change stores the new query and turns progress on. For example,
                        // typing a query sets showProgress to true until a LocationFetched or
                        // Reset sets it back to false.
                        return weatherLocationViewState.copy(weatherLocationViewState.getLocations(), weatherLocationViewState.getLocation(), ((WeatherLocationEvent.QueryUpdated) weatherLocationEvent).getQuery(), weatherLocationViewState.getPermissionDialogState(), true);
                    }
                    // Any other event type ends here: Unreachable.fail() is called, and null is
                    // returned only if that call returns normally.
                    Unreachable.fail();
                    return null;
                }
            }
        }
    }
}
