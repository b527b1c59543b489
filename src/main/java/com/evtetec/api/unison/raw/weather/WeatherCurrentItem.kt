/*
 * Holds current conditions: five required display readings, a required image URL and description,
 * and optional low, high, video and background image URLs.
 */
package com.evtetec.api.unison.raw.weather

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class WeatherCurrentItem(
    val low: WeatherDisplayInformation? = null,
    val high: WeatherDisplayInformation? = null,
    val wind: WeatherDisplayInformation,
    val pressure: WeatherDisplayInformation,
    val humidity: WeatherDisplayInformation,
    val feelsLike: WeatherDisplayInformation,
    val temperature: WeatherDisplayInformation,
    val imageUrl: String,
    val imageDescription: String,
    val videoUrl: String? = null,
    val backgroundImageUrl: String? = null
)
