/*
 * Holds an optional name, url and size for a crop.
 */
package com.evtetec.api.unison.raw

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class Crop(val name: String?, val url: String?, val size: Size?)
