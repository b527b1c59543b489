/*
 * Topic hero data read from JSON; transient secondaryText keeps its declared default instead.
 */
package com.evtetec.abcnews.cfa.model.core

import com.evtetec.api.unison.raw.Thumbnail
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TopicHero(
    val id: String,
    val thumbnail: Thumbnail?,
    val primaryText: String,
    @Transient val secondaryText: String = ""
)
