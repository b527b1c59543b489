/*
 * Holds a required axis, an optional alignment and a required Content list.
 */
package com.evtetec.api.unison.raw.practical

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
public data class Stack(
    val axis: String,

    val alignment: String?,

    val content: List<Content>
)
