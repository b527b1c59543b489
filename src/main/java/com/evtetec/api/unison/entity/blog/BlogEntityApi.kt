package com.evtetec.api.unison.entity.blog

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Url

/** A blog entity (the configuration's fetchBlog endpoint, as a full URL). */
interface BlogEntityApi {

    @GET
    fun blog(
        @Url url: String
    ): Single<BlogEntityResponse>
}
