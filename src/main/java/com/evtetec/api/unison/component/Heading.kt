/*
 * Holds a heading's optional plain text, plus level, links and alignment, which default to null.
 */
package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.Link
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class Heading(
	val plaintext: String?,
	val level: String? = null,
	val links: List<Link>? = null,
	val alignment: String? = null
)
