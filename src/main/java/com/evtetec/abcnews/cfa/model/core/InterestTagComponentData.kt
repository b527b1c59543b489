package com.evtetec.abcnews.cfa.model.core

import unnamed.JsonClass

/**
 * Model with three nullable strings, so any field may be absent.
 */
@JsonClass(generateAdapter = true)
data class InterestTagComponentData(
  val id: String?,

  val primaryText: String?,

  val subtype: String?
)
