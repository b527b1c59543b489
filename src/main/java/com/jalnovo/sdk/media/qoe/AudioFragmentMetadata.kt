/*
 * Holds an audio fragment's required codec string for JSON exchange.
 */
package com.jalnovo.sdk.media.qoe

import androidx.annotation.Keep
import unnamed.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class AudioFragmentMetadata (
    val codec: String,
)
