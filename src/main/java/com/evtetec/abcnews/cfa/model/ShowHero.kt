/*
 * Holds a show hero: required id and primaryText, plus optional Thumbnail background and logo.
 */
package com.evtetec.abcnews.cfa.model

import com.evtetec.api.unison.raw.Thumbnail
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class ShowHero(
    val id: String,
    val background: Thumbnail?,
    val logo: Thumbnail?,
    val primaryText: String
)
