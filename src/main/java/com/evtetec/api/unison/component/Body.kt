package com.evtetec.api.unison.component

import unnamed.JsonClass

/**
 * All four properties accept null, and the list element types are left unchecked.
 */
@JsonClass(generateAdapter = true)
data class Body(
    val plaintext: String?,
    val behaviors: List<*>?,
    val links: List<*>? = null,
    val styling: List<*>? = null
)
