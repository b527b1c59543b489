/*
 * Pairs a required type string with a WeatherHeroNative payload through
 * Component<WeatherHeroNative>.
 */
package com.evtetec.abcnews.cfa.model

import unnamed.Component
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class WeatherHeroNativeComponent(
    override val type: String,
    override val data: WeatherHeroNative
): Component<WeatherHeroNative>
