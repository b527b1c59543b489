/*
 * Holds a required id and a string-keyed map of ContentComponent values, plus a nullable
 * Interaction list, raw Content and Attributes, marked by JsonClass for adapter generation.
 */
package com.evtetec.api.unison.raw.practical

import com.evtetec.api.unison.raw.componentfeed.Attributes
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
public data class VerticalVideoEndCard(
    val id: String,

    val actions: List<com.evtetec.api.unison.raw.Interaction>?,

    val content: com.evtetec.api.unison.raw.Content?,

    val attributes: Attributes?,

    val elements: Map<String, unnamed.ContentComponent<Any?>>
)
