/*
 * A nullable title and a nullable list of ArticleEmbedResource entries, with tags defaulting to
 * empty.
 */
package com.evtetec.abcnews.cfa.model

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class ArticleEmbedResources(
    val title: String?,
    val resources: List<ArticleEmbedResource>?,
    val tags: List<String> = emptyList()
)
