/*
 * Pairs a required blog with associated data, which defaults to Associated() when not supplied.
 */
package com.evtetec.api.unison.entity.blog

import com.evtetec.api.unison.raw.Associated
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class BlogEntityResponse(
    val blog: Blog,
    val associated: Associated = Associated()
)
