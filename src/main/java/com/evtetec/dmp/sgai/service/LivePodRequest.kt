package com.evtetec.dmp.sgai.service

import unnamed.GeneratedAdapter
import unnamed.JsonName

/** @exclude */
@GeneratedAdapter(generateAdapter = true)
data class LivePodRequest(
  @JsonName(name = "avail-id")
  val availId: String,
  @JsonName(name = "mid-roll-index")
  val index: Int?,
  @JsonName(name = "session-mid-roll-index")
  val sessionIndex: Int,
  @JsonName(name = "duration-ms")
  val duration: Long? = null
)
