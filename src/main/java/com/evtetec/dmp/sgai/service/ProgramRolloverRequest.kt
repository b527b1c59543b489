/*
 * Body reporting that one avail ended and another started within an ad session, along with the
 * session-wide mid-roll index.
 */
package com.evtetec.dmp.sgai.service

import unnamed.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class ProgramRolloverRequest(
  @JsonName(name = "ad-session-id")
  val adSessionId: String,
  @JsonName(name = "ending-avail-id")
  val endingAvailId: String,
  @JsonName(name = "starting-avail-id")
  val startingAvailId: String,
  @JsonName(name = "session-mid-roll-index")
  val sessionMidRollIndex: Int
)
