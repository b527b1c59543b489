package com.evtetec.abcnews.cfa.model.core

import com.evtetec.api.unison.raw.Thumbnail
import unnamed.xfd

/**
 * secondaryText is transient, so JSON never sets it and it keeps its default.
 */
@xfd(generateAdapter = true)
data class TopicHero(
    val id: String,
    val thumbnail: Thumbnail?,
    val primaryText: String,
    @Transient val secondaryText: String = ""
)
