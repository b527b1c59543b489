package com.evtetec.abcnews.home.weather.location.viewmodel

import com.evtetec.abcnews.cfa.model.WeatherLocation

/**
 * What the picker shows: the typed query, the current location, the locations found for the query,
 * whether a search is running and whether the permission dialog is asked for.
 */
data class WeatherLocationViewState(
    val searchQuery: String = "",
    val selectedLocation: WeatherLocation = WeatherLocation("", ""),
    val locations: List<WeatherLocation> = emptyList(),
    val isLoading: Boolean = false,
    val permissionDialogState: LocationPermissionDialogState = LocationPermissionDialogState.HIDDEN,
)
