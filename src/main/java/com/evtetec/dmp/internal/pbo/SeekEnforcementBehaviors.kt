package com.evtetec.dmp.internal.pbo

import androidx.annotation.Keep
import unnamed.xfd

@xfd(generateAdapter = true)
@Keep
data class SeekEnforcementBehaviors(
  val default: SeekEnforcementBehavior,
  val isRecording: SeekEnforcementBehavior
)
