/*
 * Immutable data holder for a live airing: a required id and title, plus an optional logo and
 * attributes.
 */
package com.evtetec.abcnews.cfa.model.core

import com.evtetec.api.unison.raw.Thumbnail
import com.evtetec.api.unison.raw.componentfeed.Attributes
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class AiringLiveNow(
    val id: String,
    val title: String,
    val logo: Thumbnail?,
    val attributes: Attributes?,
)
