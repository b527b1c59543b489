/*
 * Wraps a TopicHero with its type string, overriding both Component properties.
 */
package com.evtetec.abcnews.cfa.model.core

import unnamed.Component
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TopicHeroComponent(override val type: String, override val data: TopicHero) :
    Component<TopicHero>
