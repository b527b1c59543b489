/*
 * Image fields with defaults: url empty, imageTokenRequired true, crops empty, the rest null.
 */
package com.evtetec.api.unison.raw

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class Image constructor(
 val url: String? = "",
 val imageTokenRequired: Boolean? = true,
 val placeholder: String? = null,
 val credit: String? = null,
 val ratio: String? = null,
 val crops: List<Crop> = emptyList(),
 val accessibilityCaption: String? = null
)
