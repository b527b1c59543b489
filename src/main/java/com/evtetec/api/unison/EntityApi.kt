/*
 * Retrofit GET endpoints for entities, each returning an RxJava Single of EntityResponse for a
 * full request URL passed through @Url. Filters and view options are two separate query maps that
 * both land in one query string, and sort is optional.
 */
package com.evtetec.api.unison

import com.evtetec.api.unison.raw.entity.EntityResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface EntityApi {

    @GET
    fun entity(
        @Url
        url: String,
        @QueryMap
        filters: Map<String, String?> = emptyMap(),
        @Query("sort")
        sortOption: String? = null,
        @QueryMap
        viewOptions: Map<String, String?> = emptyMap()
    ): Single<EntityResponse>

    /**
     * Cursor paging: both the cursor and the item count, sent as "next", are required.
     */
    @GET
    fun page(
        @Url
        url: String,
        @Query("cursor")
        cursor: String,
        @Query("next")
        count: Int,
        @QueryMap
        filters: Map<String, String?> = emptyMap(),
        @Query("sort")
        sortOption: String? = null,
        @QueryMap
        viewOptions: Map<String, String?> = emptyMap()
    ): Single<EntityResponse>

}
