/*
 * Holds a facet's id, query name, text, selection type, selected flag, options, range and
 * configuration, all nullable.
 */
package com.evtetec.api.unison.raw

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class Facet(val id: String?, val queryName: String?, val text: String?, val selectionType: String?, val selected: Boolean?, val options: List<FacetOption>?, val range: FacetRange?, val configuration: String?)
