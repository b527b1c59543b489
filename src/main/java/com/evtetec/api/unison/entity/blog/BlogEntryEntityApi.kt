package com.evtetec.api.unison.entity.blog

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Url

/** One blog entry (the configuration's fetchBlogEntry endpoint, as a full URL). */
interface BlogEntryEntityApi {

    @GET
    fun blogEntry(
        @Url url: String
    ): Single<BlogEntryEntityResponse>
}
