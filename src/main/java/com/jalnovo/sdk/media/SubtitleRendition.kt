/*
 * Holds one subtitle track's name, language, forced flag and optional role, marked for a generated
 * JSON adapter.
 */
package com.jalnovo.sdk.media

import androidx.annotation.Keep
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class SubtitleRendition(
    val name: String,
    val language: String,
    val forced: Boolean,
    val role: SubtitleRole?
)
