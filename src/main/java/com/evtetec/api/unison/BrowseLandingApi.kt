package com.evtetec.api.unison

import com.evtetec.api.unison.raw.componentfeed.CardFeedResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Url

/** The browse landing feed (the configuration's fetchBrowse endpoint, as a full URL). */
interface BrowseLandingApi {

    @GET
    fun browseLanding(
        @Url url: String
    ): Single<CardFeedResponse>
}
