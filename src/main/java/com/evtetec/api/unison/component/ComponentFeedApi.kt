/*
 * Declares Retrofit GET calls to caller-supplied URLs for a component feed, a following content
 * page and placeholder content, each delivered as an RxJava Single. Every entry of the filter,
 * view-option and extra-parameter maps becomes a query parameter, and nullable single values such
 * as sort, layout, cursor, next and exclude are left out of the URL when null.
 */
package com.evtetec.api.unison.component

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface ComponentFeedApi {

    /**
     * viewOptions has no default, so every caller must supply it even when the other maps are left
     * empty.
     */
    @GET
    fun feed(
        @Url url: String,
        @QueryMap filters: Map<String, String> = emptyMap(),
        @Query("sort") sortOption: String? = null,
        @QueryMap viewOptions: Map<String, String>,
        @Query("layout") displayOption: String? = null,
        @QueryMap queryParameters: Map<String, String> = emptyMap()
    ): Single<ComponentFeedResponse>

    /**
     * count is sent under the query name next, and unlike feed every argument has to be passed.
     */
    @GET
    fun contentPage(
        @Url url: String,
        @Query("cursor") cursor: String?,
        @Query("next") count: Int?,
        @QueryMap filters: Map<String, String>,
        @Query("sort") sortOption: String?,
        @QueryMap viewOptions: Map<String, String>,
        @Query("exclude") exclude: String?,
        @QueryMap queryParameters: Map<String, String>
    ): Single<ComponentFeedResponse>

    @GET
    fun placeholderContent(
        @Url url: String,
        @QueryMap queryParameters: Map<String, String> = emptyMap()
    ): Single<PlaceholderComponentFeedResponse>

}
