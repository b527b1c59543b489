/*
 * Holds an optional immersive flag and an optional list of ContentData entities.
 */
package com.evtetec.api.unison.raw

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class Lead(
    val immersive: Boolean?,
    val entities: List<ContentData>?
)
