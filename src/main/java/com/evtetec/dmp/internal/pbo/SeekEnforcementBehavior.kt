package com.evtetec.dmp.internal.pbo

import androidx.annotation.Keep
import unnamed.xfd

@xfd(generateAdapter = true)
@Keep
data class SeekEnforcementBehavior @JvmOverloads constructor(
  val playoutRequired: Boolean = false,
  val forwardSeekSnapTo: SeekLocation = SeekLocation.seekLocation,
  val backwardSeekSnapTo: SeekLocation = SeekLocation.seekLocation,
  val gracePeriodOverride: Long? = null,
  val forwardSeekOverDisabled: Boolean = false
)
