/*
 * Carries a headshot image's URL, crops, placeholder, credit and caption, all nullable, none
 * defaulted.
 */
package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.Crop
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class Headshot(
	val url: String?,
	val crops: List<Crop>?,
	val placeholder: String?,
	val credit: String?,
	val accessibilityCaption: String?
)
