/*
 * Holds a location name and zipcode, both required.
 */
package com.evtetec.api.unison.raw.weather

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class WeatherLocation(
    val name: String,
    val zipcode: String
)
