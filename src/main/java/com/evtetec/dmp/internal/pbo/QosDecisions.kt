/*
 * Holds optional client and server decision sets, either of which may be null.
 */
package com.evtetec.dmp.internal.pbo

import androidx.annotation.Keep

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class QosDecisions(
  val clientDecisions: ClientDecisions?,
  val serverDecisions: ServerDecisions?,
)
