/*
 * A component of the given type whose data is a PodcastHero; both fields are required.
 */
package com.evtetec.abcnews.cfa.model

import unnamed.Component
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PodcastHeroComponent(
        override val type: String,
        override val data: PodcastHero
) : Component<PodcastHero>
