/*
 * Holds optional server settings as a string-keyed map, plus an optional group-id string.
 */
package com.evtetec.dmp.internal.pbo

import androidx.annotation.Keep

import unnamed.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class ServerDecisions(
  val serverSettings: Map<String, Any>?,
  val serverGroupIds: String?
)
