/*
 * Three nullable strings: id, primaryText and subtype.
 */
package com.evtetec.api.unison.raw.elections

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class InterestTag(
  val id: String?,
  val primaryText: String?,
  val subtype: String?
)
