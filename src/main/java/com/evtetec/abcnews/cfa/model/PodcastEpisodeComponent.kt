package com.evtetec.abcnews.cfa.model

import com.evtetec.api.unison.component.Updates
import unnamed.Component
import unnamed.xfd

/**
 * refresh defaults to null when absent, while type and data are required.
 */
@xfd(generateAdapter = true)
data class PodcastEpisodeComponent(
        override val type: String,
        override val data: Podcast,
        val refresh: Updates? = null
) : Component<Podcast>
