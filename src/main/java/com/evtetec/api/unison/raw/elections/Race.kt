/*
 * Holds one race row read from JSON: id, paragraph columns, leading image, stacked bar and
 * background color, each nullable.
 */
package com.evtetec.api.unison.raw.elections

import com.evtetec.api.unison.raw.HexColor
import com.evtetec.api.unison.raw.Image
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
public data class Race(
    public val id: String?,
    public val columns: List<Paragraph>?,
    public val leadingImage: Image?,
    public val stackedBar: StackedBar?,
    public val backgroundColor: HexColor?,
)
