/*
 * Holds one vertical video item read from JSON: id and elements are required, attributes and
 * components carry defaults, and actions and content may be null.
 */
package com.evtetec.api.unison.raw.verts

import com.evtetec.api.unison.raw.Content
import com.evtetec.api.unison.raw.Interaction
import com.evtetec.api.unison.raw.componentfeed.Attributes
import unnamed.Component
import unnamed.Element
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class VerticalVideo(
    val id: String,
    val attributes: Attributes? = null,
    val actions: List<Interaction>?,
    val content: Content?,
    val elements: Map<String, Element<*>>,
    val components: Map<String, Component<*>> = emptyMap()
)
