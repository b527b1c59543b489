/*
 * Holds an optional url string for a cover.
 */
package com.evtetec.api.unison.raw

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class Cover(val url: String?)
