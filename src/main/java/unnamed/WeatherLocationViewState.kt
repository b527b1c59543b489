package unnamed

import com.evtetec.abcnews.home.weather.location.viewmodel.LocationPermissionDialogState
import com.evtetec.api.unison.raw.weather.WeatherLocation

/**
 * The view state for the weather location list.
 */
data class WeatherLocationViewState(
    val locations: List<WeatherLocation> = emptyList(),
    val location: WeatherLocation = WeatherLocation("", ""),
    val query: String = "",
    val permissionDialogState: LocationPermissionDialogState = LocationPermissionDialogState.HIDDEN,
    val showProgress: Boolean = false
) : EventPayload2
