package com.evtetec.abcnews.search.api

import com.evtetec.api.unison.raw.componentfeed.PageInfo
import unnamed.xfd

/**
 * All fields are nullable, so missing or null keys never fail parsing.
 */
@xfd(generateAdapter = true)
data class SearchSuggestionsResponseRaw(
	val title: String?,
	val reflection: String?,
	val items: List<String>?,
	val pageInfo: PageInfo?
)
