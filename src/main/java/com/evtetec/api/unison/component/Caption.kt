/*
 * Holds caption text with optional links and styling spans. The JSON key "plaintext" maps to
 * plainText, and every field may be null.
 */
package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.FormattedTextSpanStyle
import com.evtetec.api.unison.raw.Link
import unnamed.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class Caption(
        @JsonName(name = "plaintext") val plainText: String?,
        val links: List<Link>?,
        val styling: List<FormattedTextSpanStyle>?)
