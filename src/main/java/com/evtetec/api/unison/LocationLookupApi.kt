package com.evtetec.api.unison

import com.evtetec.api.unison.raw.UserLocation
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Url

/** The user's location as the content API sees it (fetchWeatherLocation, as a full URL). */
interface LocationLookupApi {

    @GET
    fun location(
        @Url url: String
    ): Single<UserLocation>
}
