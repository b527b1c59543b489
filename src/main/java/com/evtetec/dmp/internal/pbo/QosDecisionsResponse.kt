/*
 * Pairs optional complete and slide decision sets, either possibly null.
 */
package com.evtetec.dmp.internal.pbo

import androidx.annotation.Keep

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class QosDecisionsResponse(
  val complete: QosDecisions?,
  val slide: QosDecisions?,
)
