package com.evtetec.api.unison.raw

import unnamed.xfd

/**
 * zip has no default and must be present; dma and affiliates fall back when omitted.
 */
@xfd(generateAdapter = true)
data class UserLocation(
  val zip: String,
  val dma: String = "",
  val affiliates: Affiliate = Affiliate(emptyList())
)
