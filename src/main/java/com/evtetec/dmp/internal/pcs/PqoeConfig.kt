/*
 * Two event flags mapped from JSON; both default to true when absent.
 */
package com.evtetec.dmp.internal.pcs

import androidx.annotation.Keep

import unnamed.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class PqoeConfig(
  val enableOfflineEvents: Boolean = true,
  val enablePlaybackCustomEvents: Boolean = true
)
