/*
 * Holds one balance-of-power component: an id, a header, a bar title, a stacked bar, leading,
 * center and trailing paragraph lists, two images and a background color, all nullable.
 */
package com.evtetec.api.unison.raw.elections

import com.evtetec.api.unison.raw.HexColor
import com.evtetec.api.unison.raw.Image
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
public data class BalanceOfPower(
  public val id: String?,
  public val componentHeader: Header?,
  public val barTitle: Paragraph?,
  public val stackedBar: StackedBar?,
  public val leadingParagraphs: List<Paragraph>?,
  public val centerParagraphs: List<Paragraph>?,
  public val trailingParagraphs: List<Paragraph>?,
  public val leadingImage: Image?,
  public val trailingImage: Image?,
  public val backgroundColor: HexColor?,
)
