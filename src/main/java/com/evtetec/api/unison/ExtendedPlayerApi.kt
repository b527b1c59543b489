package com.evtetec.api.unison

import com.evtetec.api.unison.entity.layout.EntityLayoutResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * The extended player's layout for a video (the configuration's fetchVideoExtendedLayout endpoint,
 * as a full URL); the map's entries go into the query.
 */
interface ExtendedPlayerApi {

    @GET
    fun layout(
        @Url url: String,
        @QueryMap query: Map<String, String>
    ): Single<EntityLayoutResponse>
}
