package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.FormattedTextSpanStyle
import com.evtetec.api.unison.raw.Link
import unnamed.JsonClass

/**
 * links and styling default to null, so both may be left out of the JSON.
 */
@JsonClass(generateAdapter = true)
data class Note(
		/* the plain text representation of the note. */
		val plaintext: String?,
		val title: String?,
		/* links embedded within this note */
		val links: List<Link>? = null,
		val styling: List<FormattedTextSpanStyle>? = null
)
