package com.evtetec.abcnews.media.service.cfa

import com.evtetec.media.datasource.cfa.model.Media
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Url

/** The player's media at a full URL (the endpoint catalogue's media endpoints). Written from its caller `VideoSourceRepository`. */
interface PlaybackApi {
    @GET
    fun media(@Url url: String): Single<Media>
}
