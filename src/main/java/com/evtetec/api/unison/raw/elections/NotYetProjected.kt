/*
 * Carries two optional colors plus optional lists of Entries and Paragraph values; every field may
 * be null.
 */
package com.evtetec.api.unison.raw.elections

import com.evtetec.api.unison.raw.HexColor
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
public data class NotYetProjected(
  public val backgroundColor: HexColor?,
  public val tileBackgroundColor: HexColor?,
  public val entries: List<Entries>?,
  public val paragraphs: List<Paragraph>?,
)
