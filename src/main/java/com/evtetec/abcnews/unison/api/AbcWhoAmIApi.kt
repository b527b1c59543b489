package com.evtetec.abcnews.unison.api

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Url

/** The who-am-I service: the user's location by the request's origin; the caller supplies the endpoint. */
interface AbcWhoAmIApi {
    @GET
    fun userLocation(@Url url: String): Single<UserLocation>
}
