/*
 * Data class for a facet in which every property is nullable, marked with
 * JsonClass(generateAdapter = true).
 */
package com.evtetec.api.unison.entity.layout

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class Facet(
    val id: String?,
    val queryName: String?,
    val text: String?,
    val selectionType: String?,
    val selected: Boolean?,
    val options: List<FacetOption>?,
    val range: FacetRange?,
    val configuration: String?
)
