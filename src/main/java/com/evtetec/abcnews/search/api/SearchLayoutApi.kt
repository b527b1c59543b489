/*
 * Retrofit call that loads the search entity layout from a URL passed per call.
 */
package com.evtetec.abcnews.search.api

import com.evtetec.api.unison.entity.layout.EntityLayoutResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Url

interface SearchLayoutApi {

	@GET
	fun searchLayout(
		@Url searchLayoutUrl: String
	): Single<EntityLayoutResponse>
}
