/*
 * Pairs a type string with required ArticleEmbed data as a Component, plus refresh updates
 * defaulting to null.
 */
package com.evtetec.abcnews.cfa.model

import com.evtetec.api.unison.component.Updates
import unnamed.JsonClass
import unnamed.Component

@JsonClass(generateAdapter = true)
data class ArticleEmbedComponent(
    override val type: String,
    override val data: ArticleEmbed,
    val refresh: Updates? = null
) : Component<ArticleEmbed>
