/*
 * Holds event playback settings, where only scenario is required and only minSegmentTargetDuration
 * has a default.
 */
package com.evtetec.dmp.internal.pcs

import androidx.annotation.Keep
import unnamed.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class EventPlaybackConfig(
    val scenario: String,
    val maxVideoHeight: Int?,
    val maxVideoWidth: Int?,
    val minSegmentTargetDuration: Int? = null
)
