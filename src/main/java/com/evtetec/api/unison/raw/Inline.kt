/*
 * Three nullable strings, all read from JSON by InlineJsonAdapter.
 */
package com.evtetec.api.unison.raw

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class Inline constructor(
val action: String?,
val title: String?,
val icon: String?
)
