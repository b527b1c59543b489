/*
 * Search filter holding optional display text and a deeplink, both defaulting to null.
 */
package com.evtetec.api.unison.raw.search

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class Filter(
    val text: String? = null,
    val deeplink: String? = null
)
