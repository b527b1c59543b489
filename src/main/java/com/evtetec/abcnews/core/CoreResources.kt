package com.evtetec.abcnews.core

/** The weather location picker's layout; its content is drawn by Compose in [CoreViewIds.weatherLocationContent]. */
object CoreLayouts {
    @JvmField
    val weatherLocationActivity: Int = R.layout.activity_weather_location
}

object CoreMenus {
    @JvmField
    val weatherLocation: Int = R.menu.menu_weather_location
}

object CoreViewIds {
    @JvmField
    val weatherLocationContent: Int = R.id.weatherLocationContent
}

object CoreStrings {
    @JvmField
    val weatherTitle: Int = R.string.weather_location_title

    @JvmField
    val backDescription: Int = R.string.back_description
}
