/*
 * Suggested search term with its display label; both fields are nullable and must be passed.
 */
package com.evtetec.api.unison.raw.search

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class SuggestedTerm (

    val label: String?,
    val term: String?
)
