package com.evtetec.abcnews.home.weather.location.data

/** A zip code just stored as the weather location, and whether the weather is to be fetched again. */
data class WeatherLocationPreferenceZipCode(
    val shouldRefreshWeather: Boolean,
    val zipCode: String,
)
