/*
 * Holds a podcast show's id and title, both non-null strings.
 */
package com.evtetec.api.unison.entity.podcast

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class PodcastShow(
    val id: String,
    val title: String
)
