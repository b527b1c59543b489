package com.evtetec.abcnews.home.weather.location.viewmodel

import com.evtetec.abcnews.cfa.model.WeatherLocation

/**
 * The outcome of one [WeatherLocationAction]: the view-state factory folds it into the view state
 * and the side-effect factory turns some into work outside the view.
 */
sealed class WeatherLocationResult {
    object Idle : WeatherLocationResult()

    /** The text typed into the search field; a search for it follows. */
    data class ErrorResult(val text: String) : WeatherLocationResult()

    object ClearedResult : WeatherLocationResult()

    object ShowSettingsResult : WeatherLocationResult()

    object ShowLocationDialog : WeatherLocationResult()

    /** The query is too short to search. */
    object EmptyQueryResult : WeatherLocationResult()

    data class QueryResultsLoaded(val locations: List<WeatherLocation>) : WeatherLocationResult()

    data class LocationUpdated(val location: WeatherLocation) : WeatherLocationResult()

    data class LastSavedLocationLoaded(val location: WeatherLocation) : WeatherLocationResult()
}
