/*
 * Holds timed metadata as string-to-string pairs, read and written through a generated JSON
 * adapter.
 */
package com.jalvivik.nve.player

import androidx.annotation.Keep
import unnamed.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class TimedMetadata(
    val metadata: Map<String, String>
)
