package com.evtetec.api.unison

import com.evtetec.api.unison.raw.AudioResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Url

/** An audio item (the configuration's fetchAudioMedia endpoint, as a full URL). */
interface AudioApi {

    @GET
    fun audio(
        @Url url: String
    ): Single<AudioResponse>
}
