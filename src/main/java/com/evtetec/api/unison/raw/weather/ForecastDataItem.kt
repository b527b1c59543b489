/*
 * Holds one forecast entry, with required type, title and imageUrl, and optional high and low
 * readings and image description.
 */
package com.evtetec.api.unison.raw.weather

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class ForecastDataItem(
    val type: String,
    val title: String,
    val high: WeatherDisplayInformation? = null,
    val low: WeatherDisplayInformation? = null,
    val imageUrl: String,
    val imageDescription: String? = null
)
