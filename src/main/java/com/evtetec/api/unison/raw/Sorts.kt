/*
 * Holds a query name, a selected value and a nullable SortOption list.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Sorts(
  val queryName: String?,
  val selectedValue: String?,
  val verticals: List<SortOption>?
)
