package com.evtetec.api.unison.raw.elections.liveactivity

import unnamed.JsonModel

/**
 * A raw model representing live activity paragraphs.
 *
 * @param text The text to be rendered.
 * @param colorStyle The optional color style of the text.
 *
 * Example JSON:
 * {
 *    "text": "this is the text",
 *    "colorStyle": "default"
 * }
 */
@JsonModel(generateAdapter = true)
data class Paragraph(
    val text: String,
    val colorStyle: String?,
)
