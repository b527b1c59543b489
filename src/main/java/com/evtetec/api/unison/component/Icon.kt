/*
 * Pairs an optional title with a required, non-null icon string.
 */
package com.evtetec.api.unison.component

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class Icon(
		val title: String?,
		val icon: String
)
