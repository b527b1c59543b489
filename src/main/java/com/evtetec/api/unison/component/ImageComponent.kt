/*
 * Wraps ImageData as a Component with a type, optional refresh Updates and tags that default to an
 * empty list.
 */
package com.evtetec.api.unison.component

import unnamed.JsonClass
import unnamed.Component

@JsonClass(generateAdapter = true)
data class ImageComponent(
	override val type: String,
	override val data: ImageData,
	val refresh: Updates? = null,
	val tags: List<String> = listOf()
) : Component<ImageData>
