/*
 * Moshi model of a label and an offset in milliseconds; both fields are required.
 */
package com.evtetec.dmp.internal.pbo

import androidx.annotation.Keep
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class Editorial constructor(
  val label: String,
  val offsetMillis: Long,
)
