/*
 * Holds a titled, typed forecast whose item list defaults to empty.
 */
package com.evtetec.api.unison.raw.weather

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class WeatherForecast(
    val title: String,
    val type: String,
    val items: List<ForecastDataItem> = emptyList()
)
