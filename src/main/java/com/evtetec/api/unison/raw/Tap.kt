package com.evtetec.api.unison.raw

import unnamed.xfd

/**
 * Both fields are nullable; an absent key in JSON reads as null.
 */
@xfd(generateAdapter = true)
data class Tap(
  val action: String?,
  val title: String?
)
