package com.evtetec.api.unison.raw

import unnamed.xfd

/**
 * All fields are nullable, so a missing key or list reads as null.
 */
@xfd(generateAdapter = true)
data class Sorts(
  val queryName: String?,
  val selectedValue: String?,
  val verticals: List<SortOption>?
)
