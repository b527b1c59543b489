/*
 * Holds a plain-text string with optional behaviors, links and styling lists; plaintext and
 * behaviors must be passed, while links and styling default to null.
 */
package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.FormattedTextSpanStyle
import com.evtetec.api.unison.raw.Link
import unnamed.JsonClass
import unnamed.PlaintextBehavior

@JsonClass(generateAdapter = true)
data class Body(
    val plaintext: String?,
    val behaviors: List<PlaintextBehavior>?,
    val links: List<Link>? = null,
    val styling: List<FormattedTextSpanStyle>? = null
)
