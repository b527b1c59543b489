package com.evtetec.api.unison.watchschedule

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Url

/** The watch schedule (the configuration's fetchWatchSchedule endpoint, as a full URL). */
interface WatchScheduleApi {

    @GET
    fun schedule(
        @Url url: String
    ): Single<WatchScheduleResponse>
}
