package com.evtetec.api.unison.entity.blog

import unnamed.JsonClass

/** The content API's answer for one blog entry. */
@JsonClass(generateAdapter = true)
data class BlogEntryEntityResponse(
    val blogEntry: BlogEntry
)
