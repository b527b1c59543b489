package com.evtetec.api.unison

import com.evtetec.api.unison.raw.following.Followings
import com.evtetec.api.unison.raw.preference.Preference
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * What the user follows. Each call supplies the full URL (the configuration's fetchAllFollow,
 * saveFollows and deleteFollow endpoints).
 */
interface FollowApi {

    @GET
    fun allFollowing(
        @Url url: String
    ): Single<Followings>

    @POST
    fun saveFollows(
        @Url url: String,
        @Body follows: List<Preference>
    ): Completable

    /** The content type is sent as the "type" query parameter. */
    @DELETE
    fun deleteFollows(
        @Url url: String,
        @Query("type") type: String
    ): Completable
}
