/*
 * Retrofit call fetching search suggestions for query q from a URL passed per call.
 */
package com.evtetec.abcnews.search.api

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface SearchApi {

	@GET
	fun searchSuggestions(
		@Url searchSuggestionsUrl: String,
		@Query("q") query: String
	): Single<SearchSuggestionsResponseRaw>
}
