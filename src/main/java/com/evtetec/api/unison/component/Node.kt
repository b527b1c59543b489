package com.evtetec.api.unison.component

import unnamed.JsonClass
import unnamed.Component

/**
Node
 */
@JsonClass(generateAdapter = true)
data class Node(
		/* id for the node */
		val id: String?,
		/* banner of this node. */
		val header: NodeBanner?,
		val footer: NodeBanner?,
		val attributes: com.evtetec.api.unison.raw.componentfeed.Attributes?,
		/* this is an array of components */
		val components: List<Component<*>> = emptyList(),
		val tags: List<String> = emptyList()
)
