/*
 * Wraps a Heading as a Component with a type, optional refresh Updates and tags that default to an
 * empty list.
 */
package com.evtetec.api.unison.component

import unnamed.JsonClass
import unnamed.Component

@JsonClass(generateAdapter = true)
data class HeadingComponent(
	override val type: String,
	override val data: Heading,
	val refresh: Updates? = null,
	val tags: List<String> = listOf()
) : Component<Heading>
