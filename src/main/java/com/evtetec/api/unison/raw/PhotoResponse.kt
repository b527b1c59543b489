package com.evtetec.api.unison.raw

import unnamed.JsonClass

/** The content API's answer for one photo. */
@JsonClass(generateAdapter = true)
data class PhotoResponse(val photo: Photo)
