/*
 * Pairs two SeekEnforcementBehavior values; neither has a default, so both must be supplied.
 */
package com.evtetec.dmp.internal.pbo

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class SeekEnforcementBehaviors(
  val default: SeekEnforcementBehavior,
  val isRecording: SeekEnforcementBehavior
)
