package com.evtetec.api.unison.entity.podcast

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Url

/** A podcast show, with its title (the configuration's fetchPodcastShow endpoint, as a full URL). */
interface PodcastShowApi {

    @GET
    fun title(
        @Url url: String
    ): Single<PodcastShowResponse>
}
