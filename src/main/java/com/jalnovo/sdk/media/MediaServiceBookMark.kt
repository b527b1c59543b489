package com.jalnovo.sdk.media

import androidx.annotation.Keep
import unnamed.JsonClass

/**
 * Both fields are required; the generated adapter rejects a missing or null value for either.
 */
@Keep
@JsonClass(generateAdapter = true)
data class MediaServiceBookMark(
    /**
     * Content id for which bookmark is being given
     */
    val contentId: String,

    /**
     * Bookmark value
     */
    val playhead: Long
)
