package com.evtetec.abcnews.cfa.model

/** A weather location (its shown name and zip code); see [com.evtetec.api.unison.raw.weather.WeatherLocation]. */
typealias WeatherLocation = com.evtetec.api.unison.raw.weather.WeatherLocation

/** The name the picker shows for the location; empty for no location. */
fun WeatherLocation.displayName(): String = name

typealias WeatherHeroNativeItems = com.evtetec.api.unison.raw.weather.WeatherHeroNativeItems
