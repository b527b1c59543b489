package com.evtetec.api.unison.raw

import unnamed.xfd

/** An OTV station serving a location, by its id. */
@xfd(generateAdapter = true)
data class Otv(
  val id: String
)
