/*
 * Holds nullable action and title strings, both required constructor arguments.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Tap(
  val action: String?,
  val title: String?
)
