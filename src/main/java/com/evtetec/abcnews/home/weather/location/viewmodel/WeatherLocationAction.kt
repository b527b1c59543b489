package com.evtetec.abcnews.home.weather.location.viewmodel

/**
 * What the user (or the screen's start) asks of the weather location picker; the result factory
 * turns each into results.
 */
sealed class WeatherLocationAction {
    /** The location permission was granted: the device's location is looked up and stored. */
    object PermissionGrantedAction : WeatherLocationAction()

    /** The location permission was denied: the denial is stored. */
    object HideLocationDialog : WeatherLocationAction()

    object EnableLocationServiceAction : WeatherLocationAction()

    /** Sent once when the screen starts: the stored zip code's location is shown as the current one. */
    object RetrieveLastSavedLocation : WeatherLocationAction()

    object PermissionDialogDismissedAction : WeatherLocationAction()

    data class SearchQuery(val query: String) : WeatherLocationAction()

    data class LocationSelectedAction(val zipCode: String) : WeatherLocationAction()

    data class SearchTypedAction(val text: String) : WeatherLocationAction()

    object BackPressedAction : WeatherLocationAction()

    object DismissDialog : WeatherLocationAction()
}
