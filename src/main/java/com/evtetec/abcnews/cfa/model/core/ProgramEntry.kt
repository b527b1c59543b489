/*
 * Holds one program item read from JSON; every field, including the detail tag list, may be null.
 */
package com.evtetec.abcnews.cfa.model.core

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class ProgramEntry(
    val id: String?,
    val title: String?,
    val badge: Badge?,
    val detailTags: List<com.evtetec.api.unison.raw.componentfeed.DetailTag>?
)
