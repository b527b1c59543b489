/*
 * Pairs a component type with Blog data, an optional refresh Updates and tags that default to
 * empty.
 */
package com.evtetec.abcnews.cfa.model

import com.evtetec.api.unison.component.Updates
import unnamed.Component
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class BlogComponent(
    override val type: String,
    override val data: Blog,
    val refresh: Updates? = null,
    val tags: List<String> = emptyList()
) : Component<Blog>
