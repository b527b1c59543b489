/*
 * Podcast data with a required id and an optional title, description body and actions.
 */
package com.evtetec.abcnews.cfa.model

import com.evtetec.api.unison.component.Body
import com.evtetec.api.unison.raw.Actions
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Podcast(
    val id: String,
    val title: String?,
    val description: Body?,
    val actions: Actions?
)
