package com.evtetec.abcnews.unison.api

import com.evtetec.abcnews.cfa.model.WeatherHeroNativeItems
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

/** The weather forecast of a zip code; the caller supplies the endpoint. */
interface AbcWeatherForecastApi {
    @GET
    fun forecast(@Url url: String, @Query("zipcode") zipCode: String): Single<WeatherHeroNativeItems>
}
