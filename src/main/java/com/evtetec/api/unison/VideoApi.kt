package com.evtetec.api.unison

import com.evtetec.api.unison.raw.VideoResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Url

/** A video item (the configuration's fetchVideoMedia endpoint, as a full URL). */
interface VideoApi {

    @GET
    fun video(
        @Url url: String
    ): Single<VideoResponse>
}
