/*
 * Holds four optional network timeout values, each of which is null when absent from the config.
 */
package com.evtetec.dmp.internal.pcs

import androidx.annotation.Keep
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class PcsNetwork(
  val connectTimeoutMs: Long?,
  val readTimeoutMs: Long?,
  val writeTimeoutMs: Long?,
  val completionTimeoutMs: Long?
)
