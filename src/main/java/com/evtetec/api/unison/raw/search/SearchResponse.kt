/*
 * Search result page with a title, reflection, cards, filters, search terms, a suggestion, paging
 * info and an autocorrect flag. Only title and reflection have defaults; every other field must be
 * passed but may be null.
 */
package com.evtetec.api.unison.raw.search

import com.evtetec.api.unison.raw.componentfeed.Card
import com.evtetec.api.unison.raw.componentfeed.PageInfo
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class SearchResponse (

    val title: String? = null,
    val reflection: String? = null,
    val cards: List<Card>?,
    val filters: List<Filter>?,
    val requestedSearchTerm: String?,
    val actualSearchTerm: String?,
    val suggestedTerm: SuggestedTerm?,
    val pageInfo: PageInfo?,
    val autoCorrect: Boolean?

)
