/*
 * Plain holder for a nullable title and a nullable action string.
 */
package com.evtetec.abcnews.cfa.model

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class ArticleEmbedResource(
    val title: String?,
    val action: String?
)
