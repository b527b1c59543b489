package com.evtetec.api.unison.entity.blog

import com.evtetec.api.unison.raw.Metadata
import unnamed.JsonClass

/**
 * Parsing rejects a missing or null id or metadata, but title may be null.
 */
@JsonClass(generateAdapter = true)
data class BlogEntry(
    val id: String,
    val title: String?,
    val metadata: Metadata
)
