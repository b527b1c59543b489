/*
 * Holds a required quantity and an optional description that defaults to null.
 */
package com.evtetec.api.unison.raw

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class Count(
    val quantity: Int,
    val description: String? = null
)
