/*
 * Wraps a BreakingNews payload with its type string, an optional refresh value and tags that
 * default to an empty list.
 */
package com.evtetec.abcnews.cfa.model.core

import com.evtetec.api.unison.component.Updates
import unnamed.Component
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class BreakingNewsComponent(
    override val type: String,
    override val data: BreakingNews,
    val refresh: Updates? = null,
    val tags: List<String> = emptyList()
) : Component<BreakingNews>
