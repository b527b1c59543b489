/*
 * All four parts are nullable: primary and secondary Paragraph text, Interaction actions and a
 * Paragraph tooltip list.
 */
package com.evtetec.api.unison.raw.elections

import com.evtetec.api.unison.raw.Interaction
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class Header(
  val primaryText: Paragraph?,
  val secondaryText: Paragraph?,
  val actions: List<Interaction>?,
  val tooltip: List<Paragraph>?
)
