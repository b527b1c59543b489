package com.evtetec.api.unison.raw

import unnamed.JsonClass

/**
 * authorization is optional and defaults to null when absent.
 */
@JsonClass(generateAdapter = true)
data class VideoResponse(
    val video: Video,
    val authorization: ContentAuthorization? = null
)
