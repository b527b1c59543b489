/*
 * Declares a Retrofit GET to a caller-supplied URL, leaving snapshot out when null and emitting
 * one ComponentResponse.
 */
package com.evtetec.api.unison.component

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url
import unnamed.ComponentResponse

interface ComponentApi {

    @GET
    fun component(@Url url: String, @Query("snapshot") snapshot: Long?): Single<ComponentResponse>

}
