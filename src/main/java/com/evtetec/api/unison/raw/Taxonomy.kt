/*
 * Holds id, type and title strings, each defaulting to null.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Taxonomy(
  val id: String? = null,
  val type: String? = null,
  val title: String? = null
)
