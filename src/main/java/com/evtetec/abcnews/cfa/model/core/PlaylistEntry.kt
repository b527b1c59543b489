/*
 * Holds one playlist item read from JSON; every field may be null except tags, which becomes an
 * empty list when the key is absent.
 */
package com.evtetec.abcnews.cfa.model.core

import com.evtetec.api.unison.raw.Actions
import com.evtetec.api.unison.raw.Content
import com.evtetec.api.unison.raw.Thumbnail
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class PlaylistEntry(
    val title: String?,
    val thumbnail: Thumbnail?,
    val duration: String?,
    val published: String?,
    val content: Content?,
    val mediaRatio: String?,
    val actions: Actions?,
    val tags: List<String> = emptyList()
)
