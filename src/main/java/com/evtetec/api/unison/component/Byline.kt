/*
 * Immutable record with a required id and nullable content, plaintext, contributions and
 * detailTags, none defaulted.
 */
package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.Content
import com.evtetec.api.unison.raw.componentfeed.DetailTag

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class Byline(
    val id: String,
    val content: Content?,
    val plaintext: String?,
    val contributions: List<String>?,
    val detailTags: List<DetailTag>?
)
