/*
 * Playback limits decoded from JSON by a generated Moshi adapter; only minSegmentTargetDuration
 * has a default value.
 */
package com.evtetec.dmp.internal.pcs

import androidx.annotation.Keep
import unnamed.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class LinearPlaybackConfig(
    val scenario: String,
    val maxVideoHeight: Int?,
    val maxVideoWidth: Int?,
    val minSegmentTargetDuration: Int? = null,
)
