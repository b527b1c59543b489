/*
 * Card content with two texts that default to empty and a nullable actions value.
 */
package com.evtetec.abcnews.cfa.model

import com.evtetec.api.unison.raw.Actions
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActionCard(
    val primaryText: String = "",
    val secondaryText: String = "",
    val actions: Actions?
)
