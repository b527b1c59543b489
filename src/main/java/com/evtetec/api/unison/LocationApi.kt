package com.evtetec.api.unison

import com.evtetec.api.unison.raw.Locations
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

/** Weather locations by a free-text query or by zip code; the caller supplies the endpoint's full URL. */
interface LocationApi {

    @GET
    fun search(
        @Url url: String,
        @Query("query") query: String
    ): Single<Locations>

    @GET
    fun byZipcode(
        @Url url: String,
        @Query("zipcode") query: String
    ): Single<Locations>
}
