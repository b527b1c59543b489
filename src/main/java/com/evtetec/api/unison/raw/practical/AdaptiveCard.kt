/*
 * Holds one card: a required id, attributes and map of named card elements, plus optional actions
 * and content.
 */
package com.evtetec.api.unison.raw.practical

import com.evtetec.api.unison.raw.Content
import com.evtetec.api.unison.raw.Interaction
import com.evtetec.api.unison.raw.componentfeed.Attributes
import unnamed.CardElement
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class AdaptiveCard(
    val id: String,
    val actions: List<Interaction>?,
    val content: Content?,
    val attributes: Attributes,
    val elements: Map<String, CardElement<*>>
)
