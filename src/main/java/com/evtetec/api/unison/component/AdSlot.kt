/*
 * Holds one ad slot: its index, an optional path suffix, string parameters, and an optional
 * profile and style read from JSON keys "ap" and "style".
 */
package com.evtetec.api.unison.component

import unnamed.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
public data class AdSlot(
    val index: Int,
    val pathSuffix: String? = null,
    val parameters: Map<String, String> = emptyMap(),
    @JsonName(name = "ap")
    val adProfile: String? = null,
    @JsonName(name = "style")
    val adStyle: String? = null
)
