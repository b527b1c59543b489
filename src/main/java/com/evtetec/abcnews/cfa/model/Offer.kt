/*
 * Holds one offer; url is required, and every other field may be null.
 */
package com.evtetec.abcnews.cfa.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Offer(
  val title: String?,
  val subheading: String?,
  val price: Double?,
  val url: String,
  val storeIconUrl: String?
)
