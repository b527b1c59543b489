/*
 * Pairs a required type string with a WeatherHero payload, implementing Component<WeatherHero>.
 */
package com.evtetec.abcnews.cfa.model

import unnamed.Component
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class WeatherHeroComponent(
    override val type: String,
    override val data: WeatherHero
): Component<WeatherHero>
