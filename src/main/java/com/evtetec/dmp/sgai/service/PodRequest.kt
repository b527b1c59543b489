/*
 * Request body naming a pod's position, an optional mid-roll index and an optional duration,
 * mapped to hyphenated JSON keys.
 */
package com.evtetec.dmp.sgai.service

import unnamed.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class PodRequest(
  @JsonName(name = "position")
  val interstitialType: String,
  @JsonName(name = "mid-roll-index")
  val index: Int?,
  @JsonName(name = "duration-ms")
  val duration: Long? = null
)
