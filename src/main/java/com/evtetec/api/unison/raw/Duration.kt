/*
 * Holds a required string value with an optional id that defaults to null.
 */
package com.evtetec.api.unison.raw

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class Duration(val id: String? = null, val value: String)
