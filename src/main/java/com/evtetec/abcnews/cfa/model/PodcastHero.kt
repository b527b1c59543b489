/*
 * Podcast header data with a required id and primary text; the thumbnail, logo, secondary text,
 * detail tags, date and episode count may be null.
 */
package com.evtetec.abcnews.cfa.model

import com.evtetec.api.unison.raw.Thumbnail
import com.evtetec.api.unison.raw.componentfeed.DetailTag
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PodcastHero(
    val id: String,
    val thumbnail: Thumbnail?,
    val logo: Thumbnail?,
    val primaryText: String,
    val secondaryText: String?,
    val detailTags: List<DetailTag>?,
    val date: String?,
    val episodes: Int?
)
