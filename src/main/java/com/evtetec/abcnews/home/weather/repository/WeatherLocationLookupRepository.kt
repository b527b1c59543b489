/*
 * Provides the two network steps behind local weather: resolving the user's location through an
 * endpoint read from configuration and the WhoAmI API, and loading a forecast for a URL and zip
 * code; both return Single so callers chain them with flatMap.
 */
package com.evtetec.abcnews.home.weather.repository

import androidx.compose.runtime.internal.StabilityInferred
import com.evtetec.abcnews.cfa.model.WeatherHeroNativeItems
import com.evtetec.abcnews.unison.api.AbcWeatherForecastApi
import com.evtetec.abcnews.unison.api.AbcWhoAmIApi
import com.evtetec.abcnews.unison.api.AbcWhoAmIConfigurationEndpointRepository
import com.evtetec.abcnews.unison.api.UserLocation
import io.reactivex.Single

/**
 * This repository provides the functionality to determine the users location via
 * WHO AM I and unison.
 */
@StabilityInferred(parameters = 0)
class WeatherLocationLookupRepository(
    private val abcWhoAmIApi: AbcWhoAmIApi,
    private val abcWeatherForecastApi: AbcWeatherForecastApi,
    private val abcWhoAmIConfigurationEndpointRepository: AbcWhoAmIConfigurationEndpointRepository,
) {

    /**
     * The endpoint is resolved again on every call, and if that lookup fails the result fails
     * without the WhoAmI API being called.
     */
    fun location(): Single<UserLocation> {
        return abcWhoAmIConfigurationEndpointRepository.whoAmIEndpoint()
            .flatMap { abcWhoAmIApi.userLocation(it) }
    }

    /**
     * Both arguments go to the forecast API unchanged, including an empty zip code.
     */
    fun fetchForecast(forecastUrl: String, zipCode: String): Single<WeatherHeroNativeItems> {
        return abcWeatherForecastApi.forecast(
            url = forecastUrl,
            zipCode = zipCode,
        )
    }
}
