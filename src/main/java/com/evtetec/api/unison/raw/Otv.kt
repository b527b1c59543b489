package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonClass

/** An OTV station serving a location, by its id. */
@JsonClass(generateAdapter = true)
data class Otv(
  val id: String
)
