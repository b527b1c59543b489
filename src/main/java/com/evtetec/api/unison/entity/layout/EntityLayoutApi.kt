/*
 * Fetches an entity layout over HTTP GET with Retrofit and delivers the parsed response once
 * through an RxJava Single.
 */
package com.evtetec.api.unison.entity.layout

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface EntityLayoutApi {
    @GET
    fun layout(@Url url: String,
               @Query("features") features: List<String>? = null,
               @Query("layout") layout: String? = null,
               @QueryMap options: Map<String, String> = mapOf()
    ): Single<EntityLayoutResponse>
}
