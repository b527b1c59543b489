/*
 * Turns each location intent into an Observable of WeatherLocationEvent values. observe casts the
 * action and dispatch picks a handler by intent. Some intents answer with one fixed event. Others
 * read or write the stored zip and the permission-denied flag through WeatherLocationStore, read
 * the device location, or search through LocationApi. Store writes are chained with andThen, so a
 * search starts only after the earlier writes complete.
 */
package unnamed;

import com.evtetec.api.unison.raw.UserLocation;
import com.evtetec.api.unison.raw.weather.WeatherLocation;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public final class LocationActionHandler implements ObservableSource3 {
    public final PermissionRequester settings;
    public final RemoteDataSource locationProvider;
    public final WeatherLocationStore weatherApi;
    public final LocationApi locationApi;

    public LocationActionHandler(PermissionRequester settings, RemoteDataSource locationProvider, WeatherLocationStore weatherApi, LocationApi locationApi) {
        this.settings = settings;
        this.locationProvider = locationProvider;
        this.weatherApi = weatherApi;
        this.locationApi = locationApi;
    }

    /**
     * Checks run in this order. Singleton intents are matched by equality and the rest by type. An
     * intent matching none reaches Unreachable.fail, and the null after it is returned only if
     * that call returns.
     */
    public Observable dispatch(LocationIntent action) {
        if (action instanceof LocationIntent.Refresh) {
            return loadSavedLocations();
        }
        if (ObjectEquality.isEqual(action, LocationIntent.Clear.INSTANCE)) {
            return fetchUserLocation();
        }
        if (action instanceof LocationIntent.ManualLocationUpdate) {
            // A typed-in zip is saved with the manual flag set to true, unlike the device-location
            // path, which sets it to false.
            return selectLocation(((LocationIntent.ManualLocationUpdate) action).getZipcode(), true);
        }
        if (ObjectEquality.isEqual(action, LocationIntent.Close.INSTANCE)) {
            return checkSignedIn();
        }
        if (ObjectEquality.isEqual(action, LocationIntent.Back.INSTANCE)) {
            return Observable.just(WeatherLocationEvent.Stop.INSTANCE);
        }
        if (ObjectEquality.isEqual(action, LocationIntent.Dismiss.INSTANCE)) {
            return Observable.just(WeatherLocationEvent.Retry.INSTANCE);
        }
        if (ObjectEquality.isEqual(action, LocationIntent.Retry.INSTANCE)) {
            return signOut();
        }
        if (action instanceof LocationIntent.FetchLocations) {
            return searchIfLongEnough(((LocationIntent.FetchLocations) action).getQuery());
        }
        if (action instanceof LocationIntent.Open) {
            return Observable.just(WeatherLocationEvent.Clear.INSTANCE);
        }
        if (action instanceof LocationIntent.QueryUpdated) {
            return Observable.just(new WeatherLocationEvent.QueryUpdated(((LocationIntent.QueryUpdated) action).getQuery()));
        }
        Unreachable.fail();
        return null;
    }

    @Override
    public Observable observe(ActionEvent action) {
        LocationIntent intent = (LocationIntent) action;
        return dispatch(intent);
    }

    public final Observable fetchUserLocation() {
        // Reads the device location, then saves its zip as non-manual and emits a LocationUpdate
        // for it.
        return this.locationProvider.fetch().toObservable()
                .flatMap(userLocation -> selectLocation(((UserLocation) userLocation).getZip(), false));
    }

    public final Observable loadSavedLocations() {
        // Searches the stored zip as it comes out of b0 and emits Initialize with the result,
        // without writing anything back to the store.
        return this.weatherApi.getZip().b0()
                .flatMap(zip -> searchLocation((String) zip).toObservable()
                        .flatMap(location -> Observable.just(new WeatherLocationEvent.Initialize((WeatherLocation) location))));
    }

    public final Observable checkSignedIn() {
        Single single = this.weatherApi.getPermissionDenied();
        // The value is true only when the stored denied flag is set and location permission is
        // still missing.
        return single.map(signedOut -> (Boolean) signedOut && !this.settings.hasLocationPermission())
                .toObservable()
                .flatMap(uncertain -> {
                    // Three outcomes: if the flag is set and there is no permission, emit Stop. If
                    // permission is granted, clear the flag and then fetch the device location. If
                    // the flag is clear and there is no permission, emit Start.
                    if ((Boolean) uncertain) {
                        return Observable.just(WeatherLocationEvent.Stop.INSTANCE);
                    }
                    if (this.settings.hasLocationPermission()) {
                        return this.weatherApi.setPermissionDenied(false).andThen(fetchUserLocation());
                    }
                    return Observable.just(WeatherLocationEvent.Start.INSTANCE);
                });
    }

    public final Observable signOut() {
        // Records the denial before emitting Retry, so a later checkSignedIn sees the flag set.
        return this.weatherApi.setPermissionDenied(true).andThen(Observable.just(WeatherLocationEvent.Retry.INSTANCE));
    }

    public final Observable selectLocation(String zip, boolean manual) {
        // The zip and manual flag are written before the search, so the stored zip changes even if
        // the search then fails.
        return this.weatherApi.saveZip(zip, true).andThen(this.weatherApi.setManualLocation(manual)).andThen(searchLocation(zip)).toObservable()
                .flatMap(location -> Observable.just(new WeatherLocationEvent.LocationUpdate((WeatherLocation) location)));
    }

    public final Single searchLocation(String query) {
        return this.locationApi.search(query);
    }

    public final Observable searchLocationList(String query) {
        // Wraps the list of search results in a single LocationFetched event.
        return this.locationApi.searchList(query).toObservable()
                .flatMap(list -> Observable.just(new WeatherLocationEvent.LocationFetched((List) list)));
    }

    public final Observable searchIfLongEnough(String query) {
        // Queries shorter than three characters emit Reset instead of searching. For example, "ab"
        // gives Reset and "abc" runs a list search.
        if (query.length() >= 3) {
            return searchLocationList(query);
        }
        return Observable.just(WeatherLocationEvent.Reset.INSTANCE);
    }
}
