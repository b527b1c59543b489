package com.evtetec.abcnews.cfa.model

import unnamed.JsonClass

/** The data of a WeatherHeroNative component: the id and URL of what it shows and its aspect ratio, as text. */
@JsonClass(generateAdapter = true)
data class WeatherHeroNative(
    val id: String,
    val url: String,
    val ratio: String
)
