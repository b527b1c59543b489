/*
 * Holds a logo's url and ratio, plus crops, which defaults to null.
 */
package com.evtetec.api.unison.raw

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class Logo(
  val url: String?,
  val ratio: String?,
  val crops: List<Crop>? = null
)
