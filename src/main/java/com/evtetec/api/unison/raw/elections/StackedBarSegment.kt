/*
 * Describes one bar segment; every field is nullable except initiallyExpanded, which defaults to
 * false.
 */
package com.evtetec.api.unison.raw.elections

import com.evtetec.api.unison.raw.HexColor
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class StackedBarSegment(
  val id: String?,
  val proportion: Int?,
  val color: HexColor?,
  val labelColor: HexColor?,
  val initiallyExpanded: Boolean = false
)
