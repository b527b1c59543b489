/*
 * Holds one projection entry read from JSON: its date text and style, colors, leading image, two
 * paragraph lists and an action. Every field is nullable, so absent keys simply stay null.
 */
package com.evtetec.api.unison.raw.elections

import com.evtetec.api.unison.raw.HexColor
import com.evtetec.api.unison.raw.Image
import com.evtetec.api.unison.raw.componentfeed.Action
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
public data class Projection(
    /** Unique identifier for this element */
    public val id: String?,
    public val date: String?,
    public val dateStyle: String?,
    public val dateColor: HexColor?,
    public val entryType: String?,
    public val backgroundColor: HexColor?,
    public val dividerColor: HexColor?,
    public val leadingImage: Image?,
    public val leadingImageColor: HexColor?,
    public val leadingParagraphs: List<Paragraph>?,
    public val paragraphs: List<Paragraph>?,
    public val action: Action?,
)
