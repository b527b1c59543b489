/*
 * Searches weather locations through the location API by first resolving its endpoint from
 * configuration and then mapping the raw response into WeatherLocation models. location returns
 * every match for a free-text query, while locationByZipcode keeps only the first mapped result.
 */
package com.evtetec.abcnews.home.weather.repository

import androidx.compose.runtime.internal.StabilityInferred
import com.evtetec.abcnews.application.configuration.endpoint.ConfigurationEndpointRepository
import com.evtetec.abcnews.cfa.model.WeatherLocation
import com.evtetec.abcnews.unison.api.LocationRepositoriesMapping
import com.evtetec.api.unison.LocationApi
import io.reactivex.Single

/**
 * Looks up weather locations via the unison location API.
 */
@StabilityInferred(parameters = 0)
class WeatherLocationRepository(
    private val mapper: LocationRepositoriesMapping,
    private val endpointRepository: ConfigurationEndpointRepository,
    private val locationApi: LocationApi,
) {

    fun location(query: String): Single<List<WeatherLocation>> {
        return endpointRepository.locationEndpoint()
            .flatMap { locationApi.search(url = it, query = query) }
            .map { mapper.toWeatherLocations(it) }
    }

    /**
     * first() throws when the mapping yields no locations, and because it runs inside map this
     * surfaces as an error of the returned Single.
     */
    fun locationByZipcode(zipcode: String): Single<WeatherLocation> {
        return endpointRepository.locationEndpoint()
            .flatMap { locationApi.byZipcode(url = it, query = zipcode) }
            .map { mapper.toWeatherLocations(it).first() }
    }
}
