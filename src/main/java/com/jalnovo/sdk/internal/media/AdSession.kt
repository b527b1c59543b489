/*
 * Ad session record with an id that defaults to empty and three optional URLs.
 */
package com.jalnovo.sdk.internal.media

import androidx.annotation.Keep
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class AdSession(
    val id :String = "",
    val getPodUrl: String? = null,
    val programRolloverUrl: String? = null,
    val getPauseUrl: String? = null
)
