/*
 * Holds one facet choice; every property may be null, including both the plain and the selected
 * range.
 */
package com.evtetec.api.unison.raw

import unnamed.JsonModel

@JsonModel(generateAdapter = true)
data class FacetOption(
    val id: String?,
    val queryName: String?,
    val text: String?,
    val selectionType: String?,
    val selected: Boolean?,
    val range: FacetRange?,
    val selectedRange: FacetRange?,
    val configuration: String?
)
