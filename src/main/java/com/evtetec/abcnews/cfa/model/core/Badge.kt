/*
 * Data holder for a badge: a required title and a tag list that defaults to empty.
 */
package com.evtetec.abcnews.cfa.model.core

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class Badge(
    val title: String,
    val tags: List<String> = emptyList(),
)
