/*
 * Pairs a type string with an AdaptivePodcastCard payload; refresh defaults to null and tags to an
 * empty list when not supplied.
 */
package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.practical.AdaptivePodcastCard
import unnamed.Component
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class AdaptivePodcastComponent(
    override val type: String,
    override val data: AdaptivePodcastCard,
    val refresh: Updates? = null,
    val tags: List<String> = emptyList()
) : Component<AdaptivePodcastCard>
