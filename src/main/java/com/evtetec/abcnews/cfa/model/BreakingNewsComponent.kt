/*
 * Pairs a type and a BreakingNews payload with optional refresh updates and a tags list that
 * defaults to empty.
 */
package com.evtetec.abcnews.cfa.model

import com.evtetec.api.unison.component.Updates
import com.squareup.moshi.JsonClass
import components.DataComponent

@JsonClass(generateAdapter = true)
data class BreakingNewsComponent(
    val type: String,
    override val data: BreakingNews,
    val refresh: Updates? = null,
    val tags: List<String> = emptyList()
) : DataComponent
