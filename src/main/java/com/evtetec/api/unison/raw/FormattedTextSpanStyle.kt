/*
 * Describes a styled text span by start, length and style, all of them optional.
 */
package com.evtetec.api.unison.raw

import unnamed.JsonModel
import unnamed.TextStyle

@JsonModel(generateAdapter = true)
data class FormattedTextSpanStyle(
    val start: Int?,
    val length: Int?,
    val style: TextStyle?
)
