/*
 * Wraps a Video as a Component with optional refresh updates and tags, and derives five display
 * flags from whether tags holds exact marker strings.
 */
package com.evtetec.abcnews.cfa.model

import com.evtetec.api.unison.component.Updates
import com.squareup.moshi.JsonClass
import component.Component

@JsonClass(generateAdapter = true)
data class VideoComponent(
    val type: String,
    override val data: Video,
    val refresh: Updates? = null,
    val tags: List<String>? = null
) : Component {
    /**
     * Each flag is computed once at construction from exact, case-sensitive list membership; with
     * null tags, "== true" makes every flag false rather than null.
     */
    val isAutoplay: Boolean = tags?.contains("behavior:autoplay") == true

    val isInlinePlayable: Boolean = tags?.contains("behavior:inline-playable") == true

    val isTapPlayInline: Boolean = tags?.contains("behavior:tap:play-inline") == true

    val isEdgeToEdge: Boolean = tags?.contains("decoration:edgeToEdge") == true

    val isSticky: Boolean = tags?.contains("behavior:sticky") == true
}
