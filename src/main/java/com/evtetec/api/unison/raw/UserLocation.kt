/*
 * Holds a required zip, with dma and affiliates given defaults.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserLocation(
  val zip: String,
  val dma: String = "",
  val affiliates: Affiliate = Affiliate(emptyList())
)
