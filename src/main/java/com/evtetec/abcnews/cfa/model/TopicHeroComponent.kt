/*
 * Pairs a type string with TopicHero data as a Component.
 */
package com.evtetec.abcnews.cfa.model

import com.squareup.moshi.JsonClass
import component.Component

@JsonClass(generateAdapter = true)
public data class TopicHeroComponent(
    val type: String,
    override val data: TopicHero
) : Component
