/*
 * Holds seek-enforcement settings; every property has a default, and @JvmOverloads adds
 * constructor overloads so Java callers can omit trailing arguments.
 */
package com.evtetec.dmp.internal.pbo

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class SeekEnforcementBehavior @JvmOverloads constructor(
  val playoutRequired: Boolean = false,
  val forwardSeekSnapTo: SeekLocation = SeekLocation.seekLocation,
  val backwardSeekSnapTo: SeekLocation = SeekLocation.seekLocation,
  val gracePeriodOverride: Long? = null,
  val forwardSeekOverDisabled: Boolean = false
)
