/*
 * Pairs an optional lead with article components, which default to an empty list.
 */
package com.evtetec.api.unison.raw

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class ArticleContent(
    val lead: Lead?,
    val components: List<ArticleComponent> = emptyList()
)
