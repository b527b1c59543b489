/*
 * Holds a payload's optional tap, inline and menu action groups.
 */
package com.evtetec.api.unison.raw

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class Actions(
        val tap: Tap?,
        val inline: List<Inline>?,
        val menu: List<Menu>? = null
)
