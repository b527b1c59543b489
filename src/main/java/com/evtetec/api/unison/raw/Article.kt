/*
 * Holds one article: id, metadata and content are required, and thumbnail defaults to null.
 */
package com.evtetec.api.unison.raw

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class Article(
        val id: String,
        val title: String?,
        val subtitle: String?,
        val metadata: Metadata,
        val content: ArticleContent,
        val thumbnail: Thumbnail? = null
)
