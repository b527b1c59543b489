package com.evtetec.abcnews.home.weather.location.viewmodel

/**
 * Folds one result into the view state. A typed query turns loading on, and the view then sends
 * the search for it; the search's answer (or a query too short to search) turns it off.
 */
class WeatherLocationViewStateFactory {
    fun create(state: WeatherLocationViewState, result: WeatherLocationResult): WeatherLocationViewState =
        when (result) {
            WeatherLocationResult.Idle ->
                state.copy(permissionDialogState = LocationPermissionDialogState.HIDDEN)
            is WeatherLocationResult.ErrorResult -> state.copy(searchQuery = result.text, isLoading = true)
            WeatherLocationResult.ClearedResult ->
                state.copy(searchQuery = "", locations = emptyList(), isLoading = false)
            WeatherLocationResult.ShowSettingsResult ->
                state.copy(permissionDialogState = LocationPermissionDialogState.HIDDEN)
            WeatherLocationResult.ShowLocationDialog ->
                state.copy(permissionDialogState = LocationPermissionDialogState.VISIBLE)
            WeatherLocationResult.EmptyQueryResult -> state.copy(locations = emptyList(), isLoading = false)
            is WeatherLocationResult.QueryResultsLoaded -> state.copy(locations = result.locations, isLoading = false)
            is WeatherLocationResult.LocationUpdated ->
                state.copy(
                    selectedLocation = result.location,
                    isLoading = false,
                    permissionDialogState = LocationPermissionDialogState.HIDDEN,
                )
            is WeatherLocationResult.LastSavedLocationLoaded -> state.copy(selectedLocation = result.location)
        }
}
