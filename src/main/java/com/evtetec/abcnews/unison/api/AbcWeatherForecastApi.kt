package com.evtetec.abcnews.unison.api

/** The weather forecast of a zip code: the content API's [com.evtetec.api.unison.WeatherForecastApi]. */
typealias AbcWeatherForecastApi = com.evtetec.api.unison.WeatherForecastApi
