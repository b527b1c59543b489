/*
 * Persists weather location settings in a named preference file and exposes them as RxJava types:
 * a permission-denied flag, a manual-location flag and a ZIP code. Writes return a Completable.
 * Flag reads return a Single and the ZIP read returns a Maybe. Saving a ZIP can also push a
 * LocationEvent into an in-memory relay, which subscribers observe through getEvents.
 */
package unnamed;

import android.app.Application;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import kotlin.Unit;

public final class WeatherLocationStore {
    public final PreferenceStore preferences;
    public final EventRelay events;

    public WeatherLocationStore(Application application) {
        // Only saveZip with its flag set feeds this relay; the two boolean setters publish
        // nothing.
        EventRelay eventRelay = EventRelay.create();
        this.events = eventRelay;
        PreferenceStore preferenceStore = new PreferenceStore(application, "FILE_SHARED_PREFERENCES_WEATHER");
        this.preferences = preferenceStore;
    }

    /**
     * Default-argument bridge: bit 2 of the mask n marks bl as omitted, so n = 2 turns into
     * saveZip(string, false) and no event is published.
     */
    public static /* synthetic */ Completable saveZip$default(WeatherLocationStore weatherLocationStore, String string, boolean bl, int n, Object object2) {
        if ((n & 2) != 0) {
            bl = false;
        }
        return weatherLocationStore.saveZip(string, bl);
    }

    /**
     * Action chained after the ZIP write; it returns Unit whether or not an event was sent.
     */
    public static final Unit saveZip$lambda$0(boolean bl, WeatherLocationStore weatherLocationStore, String string) {
        if (bl) {
            EventRelay relay = weatherLocationStore.events;
            LocationEvent locationEvent = new LocationEvent(string);
            relay.accept(locationEvent);
        }
        return Unit.INSTANCE;
    }

    public final Completable setPermissionDenied(boolean bl) {
        return this.preferences.putBoolean("SHARED_PREFERENCES_KEY_PERMISSION_DENIED", bl, true);
    }

    /**
     * Yields false when the key has never been written.
     */
    public final Single<Boolean> getPermissionDenied() {
        return this.preferences.getBoolean("SHARED_PREFERENCES_KEY_PERMISSION_DENIED", false);
    }

    public final Observable<LocationEvent> getEvents() {
        Observable observable = this.events.hide();
        return observable;
    }

    public final Completable setManualLocation(boolean bl) {
        return this.preferences.putBoolean("SHARED_PREFERENCES_KEY_MANUAL_LOCATION", bl, true);
    }

    public final Single<Boolean> getManualLocation() {
        return this.preferences.getBoolean("SHARED_PREFERENCES_KEY_MANUAL_LOCATION", false);
    }

    // Stores the ZIP, then publishes a LocationEvent when asked to.
    public final Completable saveZip(String string, boolean bl) {
        // The event action is chained onto this write through andThenAction, so it belongs to the
        // same Completable the caller subscribes to.
        Completable completable = this.preferences.putString("SHARED_PREFERENCES_KEY_LOCATION_ZIP", string, true);
        return CompletableUtils.andThenAction(completable, () -> WeatherLocationStore.saveZip$lambda$0(bl, this, string));
    }

    public final Maybe<String> getZip() {
        // Uses the same key that saveZip writes.
        return this.preferences.getString("SHARED_PREFERENCES_KEY_LOCATION_ZIP", "");
    }
}
