/*
 * id and url are required strings, while timePeriod and actions may be null.
 */
package com.evtetec.abcnews.cfa.model

import com.evtetec.api.unison.raw.Actions
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class WeatherData(
    val id: String,
    val url: String,
    val timePeriod: String?,
    val actions: Actions?
)
