package com.evtetec.abcnews.cfa.model.core

import unnamed.JsonClass

/**
 * Model in which only url is non-null; the other four fields are optional.
 */
@JsonClass(generateAdapter = true)
data class Offer(
  val title: String?,

  val subheading: String?,

  val price: Double?,

  val url: String,

  val storeIconUrl: String?
)
