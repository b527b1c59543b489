/*
 * Styles a text span by start, length, style name and colour, all optional.
 */
package com.evtetec.api.unison.raw.elections

import com.evtetec.api.unison.raw.HexColor
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class TextSpanStyle(
  val start: Int?,
  val length: Int?,
  val style: String?,
  val color: HexColor?
)
