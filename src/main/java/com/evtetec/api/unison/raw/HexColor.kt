/*
 * Holds a light color string and an optional dark one.
 */
package com.evtetec.api.unison.raw

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class HexColor constructor(
val light: String,
val dark: String?
)
