/*
 * Embedded article data: nullable content, actions, aspect ratio and style, with tags defaulting
 * to empty and the title override to null.
 */
package com.evtetec.abcnews.cfa.model

import com.evtetec.api.unison.raw.Actions
import com.evtetec.api.unison.raw.Content
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class ArticleEmbed(
    val content: Content?,
    val actions: Actions?,
    val aspectRatio: String?,
    val style: String?,
    val tags: List<String> = emptyList(),
    val overrideTitle: OverrideTitle? = null
)
