package com.evtetec.abcnews.cfa.model

import unnamed.Component
import unnamed.xfd

/**
 * Both type and data are non-null, and no defaults are declared.
 */
@xfd(generateAdapter = true)
data class PodcastHeroComponent(
        override val type: String,
        override val data: PodcastHero
) : Component<PodcastHero>
