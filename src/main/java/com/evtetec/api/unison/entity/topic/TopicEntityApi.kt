package com.evtetec.api.unison.entity.topic

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Url

/** A topic entity (the configuration's fetchTopic endpoint, as a full URL). */
interface TopicEntityApi {

    @GET
    fun topic(
        @Url url: String
    ): Single<TopicEntityResponse>
}
