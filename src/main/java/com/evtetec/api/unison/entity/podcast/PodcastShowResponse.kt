/*
 * Wraps one required PodcastShow, read from the JSON key podcast-show.
 */
package com.evtetec.api.unison.entity.podcast

import unnamed.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class PodcastShowResponse(
    @JsonName(name = "podcast-show")
    val podcastShow: PodcastShow
)
