/*
 * Groups current conditions, a location and a forecast list that defaults to empty.
 */
package com.evtetec.api.unison.raw.weather

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class WeatherHeroNativeItems(
    val current: WeatherCurrentItem,
    val forecasts: List<WeatherForecast> = emptyList(),
    val location: WeatherLocation
)
