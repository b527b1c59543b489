/*
 * Holds an empty-state paragraph and its background color, both optional.
 */
package com.evtetec.api.unison.raw.elections

import com.evtetec.api.unison.raw.HexColor
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
public data class EmptyState(
  public val text: Paragraph?,
  public val backgroundColor: HexColor?,
)
