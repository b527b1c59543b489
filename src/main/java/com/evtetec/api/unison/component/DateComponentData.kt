/*
 * A holder for five nullable date fields with no defaults, so every argument must be passed.
 */
package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.Content
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class DateComponentData(
    val id: String?,
    val content: Content?,
    val value: String?,
    val semantics: String?,
    val format: String?
)
