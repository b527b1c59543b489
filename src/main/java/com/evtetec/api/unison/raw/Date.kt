/*
 * Holds a date as a required string value with optional semantics and format.
 */
package com.evtetec.api.unison.raw

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class Date(val value: String, val semantics: String?, val format: String?)
