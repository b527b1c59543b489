/*
 * Data class with a required mediaRatio string and an optional content reference, actions and
 * image, marked JsonClass(generateAdapter = true).
 */
package com.evtetec.abcnews.cfa.model

import com.evtetec.abcnews.cfa.model.core.ContentReference
import com.evtetec.api.unison.raw.Actions
import com.evtetec.api.unison.raw.Image
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class InlineAmbient(
    val content: ContentReference?,
    val mediaRatio: String,
    val actions: Actions?,
    val image: Image?
)
