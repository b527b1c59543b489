package com.evtetec.api.unison.raw

import unnamed.JsonClass

/**
 * The data of an embedded image element: the image alone.
 */
@JsonClass(generateAdapter = true)
data class ImageData(val image: Image)
