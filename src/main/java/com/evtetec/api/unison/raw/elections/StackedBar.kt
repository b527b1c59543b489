/*
 * Describes a stacked bar read from JSON: its segments, leading and trailing labels, two divider
 * colors and tooltip paragraphs, each nullable.
 */
package com.evtetec.api.unison.raw.elections

import com.evtetec.api.unison.raw.HexColor
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
public data class StackedBar(
    public val segments: List<StackedBarSegment>?,
    public val leadingLabel: Paragraph?,
    public val trailingLabel: Paragraph?,
    public val dividerColor: HexColor?,
    public val centerDividerColor: HexColor?,
    public val tooltip: List<Paragraph>?,
)
