/*
 * Pairs a non-null id with a nullable type, both of them strings.
 */
package com.evtetec.api.unison.raw

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class Content(val id: String, val type: String?)
