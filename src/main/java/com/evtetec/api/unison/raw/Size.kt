/*
 * Holds optional integer width and height, either of which may be null.
 */
package com.evtetec.api.unison.raw

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class Size(val width: Int?, val height: Int?)
