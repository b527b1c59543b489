/*
 * Supplies a WeatherLocationViewState by asking the held LocationSettingsDelegate to create a new
 * initial state on each get call. create builds the factory, and the static resolve produces the
 * state directly.
 */
package unnamed;

import com.evtetec.abcnews.home.weather.location.viewmodel.WeatherLocationViewState;

public final class SupplierFactory implements Factory2 {
    public final LocationSettingsDelegate source;

    public SupplierFactory(LocationSettingsDelegate locationSettingsDelegate) {
        this.source = locationSettingsDelegate;
    }

    public static SupplierFactory create(LocationSettingsDelegate locationSettingsDelegate) {
        return new SupplierFactory(locationSettingsDelegate);
    }

    public static WeatherLocationViewState resolve(LocationSettingsDelegate locationSettingsDelegate) {
        // A null state from the delegate is caught here by the not-null check.
        return Preconditions3.checkNotNull(locationSettingsDelegate.createInitialState());
    }

    @Override
    public WeatherLocationViewState get() {
        return resolve(this.source);
    }
}
