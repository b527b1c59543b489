/*
 * Holds a range's bounds as two required strings, min and max.
 */
package com.evtetec.api.unison.raw

import unnamed.JsonModel

@JsonModel(generateAdapter = true)
data class FacetRange(
    val min: String,
    val max: String
)
