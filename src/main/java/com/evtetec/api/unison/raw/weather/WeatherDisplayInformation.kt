/*
 * Holds one display value with an optional title, defaulting to empty.
 */
package com.evtetec.api.unison.raw.weather

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class WeatherDisplayInformation(
        val title: String? = "",
        val value: String
)
