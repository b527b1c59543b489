/*
 * Holds four required nullable strings and a crops list defaulting to null.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Thumbnail(
  val credit: String?,
  val placeholder: String?,
  val ratio: String?,
  val url: String?,
  val crops: List<Crop>? = null
)
