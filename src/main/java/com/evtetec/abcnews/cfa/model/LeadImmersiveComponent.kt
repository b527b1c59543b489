/*
 * Wraps a LeadImmersive payload with its type, an optional refresh Updates value and tags, and
 * reads playback and layout switches out of those tags.
 */
package com.evtetec.abcnews.cfa.model

import com.evtetec.api.unison.component.Updates
import unnamed.JsonClass
import unnamed.Component

@JsonClass(generateAdapter = true)
data class LeadImmersiveComponent(
    override val type: String,
    override val data: LeadImmersive,
    val refresh: Updates? = null,
    val tags: List<String>? = emptyList()
): Component<LeadImmersive> {
    /**
     * Every switch is true only when its exact tag string is listed; null or empty tags make all
     * of them false.
     */
    val autoplay = tags?.contains("behavior:autoplay") == true
    val inlinePlayable = tags?.contains("behavior:inline-playable") == true
    val tapPlayInline = tags?.contains("behavior:tap:play-inline") == true
    val edgeToEdge = tags?.contains("decoration:edgeToEdge") == true
    val looping = tags?.contains("behavior:looping") == true
    val headless = tags?.contains("behavior:headless") == true
}
