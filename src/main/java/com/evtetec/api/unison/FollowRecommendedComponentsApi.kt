package com.evtetec.api.unison

import com.evtetec.api.unison.raw.follow.RecommendedFollowComponents
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Url

/** The recommended follows (the configuration's fetchRecommendedFollows endpoint, as a full URL). */
interface FollowRecommendedComponentsApi {

    @GET
    fun recommendedComponents(
        @Url url: String
    ): Single<RecommendedFollowComponents>
}
