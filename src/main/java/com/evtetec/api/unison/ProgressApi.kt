package com.evtetec.api.unison

import com.evtetec.api.unison.raw.progress.Progress
import com.evtetec.api.unison.raw.progress.ProgressResponse
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The viewer's playback progress. Each call supplies the endpoint's full URL (the configuration's
 * fetchAllProgress and saveProgress); a null cursor asks for the first page.
 */
internal interface ProgressApi {

    @GET
    fun allProgress(
        @Url url: String,
        @Query("cursor") cursor: String?
    ): Single<ProgressResponse>

    @POST
    fun writeProgress(
        @Url url: String,
        @Body progress: List<@JvmSuppressWildcards Progress>
    ): Completable
}
