/*
 * Holds a topic's required id, title and Metadata, plus a Thumbnail that may be null.
 */
package com.evtetec.api.unison.entity.topic

import com.evtetec.api.unison.raw.Metadata
import com.evtetec.api.unison.raw.Thumbnail

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class Topic(
    val id: String,
    val title: String,
    val metadata: Metadata,
    val thumbnail: Thumbnail?
)
