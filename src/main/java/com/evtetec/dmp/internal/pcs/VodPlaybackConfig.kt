/*
 * Carries a required scenario string and optional size and segment values; only
 * minSegmentTargetDuration has a default, null.
 */
package com.evtetec.dmp.internal.pcs

import androidx.annotation.Keep

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class VodPlaybackConfig(
    val scenario: String,
    val maxVideoHeight: Int?,
    val maxVideoWidth: Int?,
    val minSegmentTargetDuration: Int? = null,
)
