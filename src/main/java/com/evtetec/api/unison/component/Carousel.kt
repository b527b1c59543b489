/*
 * Carousel payload: an id, components (empty by default), an item width, an optional visual effect
 * and component actions.
 */
package com.evtetec.api.unison.component

import unnamed.Component
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class Carousel(

	val id: String,

	val components: List<Component<*>> = emptyList(),

	val itemWidth: com.evtetec.api.unison.raw.componentfeed.ItemWidth,

	val visualEffect: com.evtetec.api.unison.raw.visualeffect.VisualEffect?,

	val componentActions: List<com.evtetec.api.unison.raw.Interaction>

)
