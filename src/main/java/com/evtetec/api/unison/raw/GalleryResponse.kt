/*
 * Holds a gallery, its associated data and an authorization that defaults to null.
 */
package com.evtetec.api.unison.raw

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class GalleryResponse constructor(
	val gallery: GalleryContent,
	val associated: Associated,
	val authorization: ContentAuthorization? = null
)
