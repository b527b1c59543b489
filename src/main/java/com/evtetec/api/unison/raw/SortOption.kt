package com.evtetec.api.unison.raw

import unnamed.xfd

/**
 * Both fields are nullable, so either key may be absent or null in JSON.
 */
@xfd(generateAdapter = true)
data class SortOption(
  val text: String?,
  val value: String?
)
