package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonClass

/** The affiliates of a user's location: its OTV stations. */
@JsonClass(generateAdapter = true)
data class Affiliate(
  val otv: List<Otv>
)
