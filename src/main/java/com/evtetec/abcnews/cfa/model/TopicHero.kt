/*
 * Holds a topic hero's id, optional thumbnail and primary text; secondaryText is transient and
 * defaults to empty.
 */
package com.evtetec.abcnews.cfa.model

import com.evtetec.api.unison.raw.Thumbnail
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class TopicHero(
    val id: String,
    val thumbnail: Thumbnail?,
    val primaryText: String,
    @Transient val secondaryText: String = ""
)
