/*
 * Builds a weather fragment for an id through NavKey.createFragment, with createArguments
 * supplying each new fragment instance.
 */
package unnamed;

public abstract class WeatherArguments {

    public static WeatherFragment createArguments() {
        return new WeatherFragment();
    }

    public static final WeatherFragment newWeather(String str) {
        return (WeatherFragment) NavKey.createFragment(new RouteKeys.IdNavKey(str, null, null, 6, null), "Weather", WeatherArguments::createArguments);
    }
}
