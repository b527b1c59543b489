/*
 * Moshi model of a suggestions response; every field is nullable, so absent keys become null.
 */
package com.evtetec.abcnews.search.api

import com.evtetec.api.unison.raw.componentfeed.PageInfo
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchSuggestionsResponseRaw(
	val title: String?,
	val reflection: String?,
	val items: List<String>?,
	val pageInfo: PageInfo?
)
