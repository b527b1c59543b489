/*
 * Describes a block of text with optional accessibility text, a style name, a color, badges before
 * and after the text, span styling and links; all fields may be null.
 */
package com.evtetec.api.unison.raw.elections

import com.evtetec.api.unison.raw.Badge
import com.evtetec.api.unison.raw.HexColor
import com.evtetec.api.unison.raw.Link
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
public data class Paragraph(
  public val text: String?,
  public val accessibilityText: String?,
  public val style: String?,
  public val color: HexColor?,
  public val leadingBadge: Badge?,
  public val trailingBadge: Badge?,
  public val styling: List<TextSpanStyle>?,
  public val links: List<Link>?,
)
