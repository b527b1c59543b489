package com.evtetec.abcnews.search.api

import com.evtetec.api.unison.raw.search.SearchResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The legacy search's results pages (the configuration's fetchSearch endpoint, or a filter's or a
 * page's full URL): the query as q, and a next page by its cursor and count as the entity pages
 * ask theirs ([com.evtetec.api.unison.EntityApi.page]). A null parameter is left out.
 */
interface LegacySearchApi {

    @GET
    fun search(
        @Url url: String,
        @Query("q") query: String? = null,
        @Query("suggested") suggested: Boolean? = null,
        @Query("cursor") cursor: String? = null,
        @Query("next") count: Int? = null,
        @Query("autoCorrect") autoCorrect: Boolean? = null,
    ): Single<SearchResponse>
}
