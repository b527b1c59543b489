/*
 * Holds a required string id and an optional type string.
 */
package com.evtetec.api.unison.raw

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class Container(
    val id: String,
    val type: String?
)
