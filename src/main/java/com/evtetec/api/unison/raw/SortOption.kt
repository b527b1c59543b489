/*
 * Holds nullable text and value strings, both required constructor arguments.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SortOption(
  val text: String?,
  val value: String?
)
