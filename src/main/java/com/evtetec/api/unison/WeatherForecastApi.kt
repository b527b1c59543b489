package com.evtetec.api.unison

import com.evtetec.api.unison.raw.weather.WeatherHeroNativeItems
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The weather forecast of the content API: the current conditions, the forecasts and the
 * location for a zip code.
 */
interface WeatherForecastApi {

    @GET
    fun forecast(
        @Url url: String,
        @Query("zipcode") zipCode: String
    ): Single<WeatherHeroNativeItems>
}
