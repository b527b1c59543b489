/*
 * Pairs an InlineAmbient payload with its type, an optional refresh Updates value and a tag list,
 * then derives six playback and layout flags from those tags.
 */
package com.evtetec.abcnews.cfa.model

import com.evtetec.api.unison.component.Updates
import unnamed.JsonClass
import unnamed.Component

@JsonClass(generateAdapter = true)
data class InlineAmbientComponent(
    override val type: String,
    override val data: InlineAmbient,
    val refresh: Updates? = null,
    val tags: List<String>? = emptyList()
): Component<InlineAmbient> {
    /**
     * Each flag needs an exact, case-sensitive tag match, so a null or empty tags list leaves
     * every flag false.
     */
    val autoplay = tags?.contains("behavior:autoplay") == true
    val inlinePlayable = tags?.contains("behavior:inline-playable") == true
    val tapPlayInline = tags?.contains("behavior:tap:play-inline") == true
    val edgeToEdge = tags?.contains("decoration:edgeToEdge") == true
    val looping = tags?.contains("behavior:looping") == true
    val headless = tags?.contains("behavior:headless") == true
}
