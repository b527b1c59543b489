/*
 * Lists the UI actions a weather location screen can send: start, stop, reset, clear, dismiss and
 * retry signals, query edits, and locations passed as WeatherLocation values.
 */
package unnamed

import com.evtetec.api.unison.raw.weather.WeatherLocation

sealed class WeatherLocationEvent : UiAction {
    object Start : WeatherLocationEvent()
    object Stop : WeatherLocationEvent()
    object Reset : WeatherLocationEvent()

    object Clear : WeatherLocationEvent()

    object Dismiss : WeatherLocationEvent()

    data class QueryUpdated(
        val query: String
    ) : WeatherLocationEvent()

    data class Initialize(
        val location: WeatherLocation
    ) : WeatherLocationEvent()

    /**
     * Carries every location from one fetch as a list, unlike the single-location events.
     */
    data class LocationFetched(
        val location: List<WeatherLocation>
    ) : WeatherLocationEvent()

    data class LocationUpdate(
        val location: WeatherLocation
    ) : WeatherLocationEvent()

    object Retry : WeatherLocationEvent()
}
