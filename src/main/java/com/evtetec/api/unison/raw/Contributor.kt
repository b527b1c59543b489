/*
 * Holds a required contribution and name, plus an optional affiliation, creator Content, url and
 * image.
 */
package com.evtetec.api.unison.raw

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class Contributor(
    val contribution: String,
    val name: String,
    val affiliation: String?,
    val creator: Content?,
    val url: String?,
    val image: String?
)
