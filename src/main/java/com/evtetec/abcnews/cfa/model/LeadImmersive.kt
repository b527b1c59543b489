/*
 * Holds a required mediaRatio string alongside an optional mediaOverlay, content, actions and
 * image, so mediaRatio is the only property that cannot be null.
 */
package com.evtetec.abcnews.cfa.model

import com.evtetec.api.unison.raw.Actions
import com.evtetec.api.unison.raw.Content
import com.evtetec.api.unison.raw.Image
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class LeadImmersive(
    val mediaOverlay: MediaOverlay?,
    val content: Content?,
    val mediaRatio: String,
    val actions: Actions?,
    val image: Image?
)
