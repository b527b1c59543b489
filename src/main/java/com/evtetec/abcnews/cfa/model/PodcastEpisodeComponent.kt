/*
 * A component of the given type whose data is a Podcast; refresh defaults to null when omitted.
 */
package com.evtetec.abcnews.cfa.model

import com.evtetec.api.unison.component.Updates
import unnamed.Component
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PodcastEpisodeComponent(
        override val type: String,
        override val data: Podcast,
        val refresh: Updates? = null
) : Component<Podcast>
