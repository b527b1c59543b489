package com.evtetec.api.unison.raw

import unnamed.xfd

/** The affiliates of a user's location: its OTV stations. */
@xfd(generateAdapter = true)
data class Affiliate(
  val otv: List<Otv>
)
