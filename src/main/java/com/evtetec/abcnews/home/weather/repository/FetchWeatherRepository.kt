package com.evtetec.abcnews.home.weather.repository

import android.app.Application
import androidx.compose.runtime.internal.StabilityInferred
import com.evtetec.abcnews.cfa.model.WeatherHeroNativeItems
import io.reactivex.Maybe
import io.reactivex.Single

/**
 * Some specific behavior for local weather:
 * - If there is a zip code saved in the shared preferences, this zip code is used for loading
 *   the weather data.
 * - If there is no zip code saved, the weather data for the users current location is loaded.
 *   This location is looked up via WhoAmI and unison.
 * - The zip code of the looked up user location is saved to the preferences for future requests.
 *   No location lookup is performed in the future then, the preferences zip code is used for
 *   each request then.
 */
@StabilityInferred(parameters = 0)
internal class FetchWeatherRepository(
    private val application: Application,
    private val weatherLocationLookupRepository: WeatherLocationLookupRepository,
    private val weatherLocationPreferenceRepository: WeatherLocationPreferenceRepository,
) {

    /**
     * Loads the zip code saved in the shared preferences, defaults to an empty
     * zip code if no code is saved.
     */
    private fun loadZipCode() = weatherLocationPreferenceRepository.getZipCode()
        .switchIfEmpty(Maybe.just(""))
        .toSingle()

    /**
     * Loads the forecast for the provided zip code/location. Additionally the flag whether the
     * location was selected manually by the user is provided for further usage.
     */
    private fun locationForecast(
        forecastUrl: String,
        zipCode: String,
    ): Single<Pair<Boolean, WeatherHeroNativeItems>> {
        // Both sources are subscribed together, and an error from either fails the result. The
        // forecast is requested even when the zip code is empty, and then it may be replaced by
        // the located forecast.
        return Single.zip(
            weatherLocationPreferenceRepository.getManualLocation(),
            weatherLocationLookupRepository.fetchForecast(forecastUrl, zipCode),
        ) { manualLocation: Boolean, forecast: WeatherHeroNativeItems -> Pair(manualLocation, forecast) }
    }

    /**
     * Calls the WHO AM I API and unison to determine the users current location.
     * In order to return only one value, the received location is also used to load the forecast.
     * To prevent to perform the location lookup on every call, the received location is saved
     * via rx to the shared preferences.
     */
    private fun defaultLocation(forecastUrl: String): Single<WeatherHeroNativeItems> {
        // The zip code is stored only after its forecast succeeds. If the lookup or the forecast
        // fails, nothing is saved, so the next call tries the lookup again.
        return weatherLocationLookupRepository.location()
            .flatMap { location ->
                weatherLocationLookupRepository.fetchForecast(forecastUrl, location.zip)
                    .flatMap {
                        // Saving also publishes the zip code to location-change listeners, without
                        // asking them to refresh.
                        weatherLocationPreferenceRepository.zipCode(location.zip)
                            .andThen(Single.just(it))
                    }
            }
    }

    /**
     * Determines the forecast for the current zip code/location.
     * If permissions are fine and neither a zip code nor a manual location is present, the forecast
     * of the users location is loaded and this location data is also saved for future usage.
     * Otherwise a present zip code is saved again and the given forecast is returned.
     */
    private fun resolveForecast(
        forecastUrl: String,
        zipCode: String,
        manualUserLocation: Boolean,
        forecast: WeatherHeroNativeItems,
    ): Single<WeatherHeroNativeItems> = when {
        // The lookup runs only with location permission, no stored zip code and no manual choice.
        // Without permission, an empty zip code falls to the else branch and returns the forecast
        // for the empty code.
        application.hasLocationPermission() && zipCode.isEmpty() && !manualUserLocation -> {
            defaultLocation(forecastUrl = forecastUrl)
        }

        // The stored zip code is written again on every fetch, so listeners receive it each time.
        zipCode.isNotEmpty() -> {
            weatherLocationPreferenceRepository.zipCode(zipCode)
                .andThen(Single.just(forecast))
        }

        else -> Single.just(forecast)
    }

    /**
     * This function loads the weather forecast for the current zip code/location or for the users
     * location depending on the permissions.
     *
     * The detailed behavior flow about which location might be used by the needs of the
     * permission state is defined at resolveForecast
     */
    fun fetchWeather(url: String): Single<WeatherHeroNativeItems> {
        // An absent stored zip code becomes an empty string. resolveForecast treats that the same
        // as having no zip code.
        return loadZipCode().flatMap { zipCode ->
            locationForecast(
                forecastUrl = url,
                zipCode = zipCode,
            ).flatMap { (manualUserLocation, weatherHeroNativeItems) ->
                resolveForecast(
                    forecastUrl = url,
                    zipCode = zipCode,
                    manualUserLocation = manualUserLocation,
                    forecast = weatherHeroNativeItems,
                )
            }
        }
    }
}
