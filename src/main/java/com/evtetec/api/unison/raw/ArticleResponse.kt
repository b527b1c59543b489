/*
 * Bundles an article with its associated data and optional content authorization.
 */
package com.evtetec.api.unison.raw

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class ArticleResponse(
    val article: Article,
    val associated: Associated = Associated(),
    val authorization: ContentAuthorization? = null
)
