package com.evtetec.api.unison.component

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
		val links: List<Any?>? = null,
		val styling: List<Any?>? = null
)
