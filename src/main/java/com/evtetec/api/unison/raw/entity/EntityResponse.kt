package com.evtetec.api.unison.raw.entity

import com.evtetec.api.unison.raw.Facet
import com.evtetec.api.unison.raw.Metadata
import com.evtetec.api.unison.raw.Sorts
import com.evtetec.api.unison.raw.componentfeed.Card
import com.evtetec.api.unison.raw.componentfeed.PageInfo
import com.evtetec.api.unison.raw.search.Filter
import unnamed.JsonClass

/** Raw Unison response for an entity. */
@JsonClass(generateAdapter = true)
data class EntityResponse(
        val filters: List<Filter>?,
        val lead: Card?,
        val cards: List<Card>?,
        val metadata: Metadata?,
        val pageInfo: PageInfo?,
        val reflection: String? = null,
        val title: String? = null,
        val sorts: Sorts? = null,
        val facets: List<Facet> = emptyList()
)
