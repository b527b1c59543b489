/*
 * A Component carrying WeatherData under a type, plus an optional refresh Updates that defaults to
 * null.
 */
package com.evtetec.abcnews.cfa.model

import com.evtetec.api.unison.component.Updates
import unnamed.Component
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class WeatherComponent(
    override val type: String, override val data: WeatherData, val refresh: Updates? = null
) : Component<WeatherData>
