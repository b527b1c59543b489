package com.evtetec.api.unison.raw

import unnamed.JsonClass

/**
 * contentPackages, flags and access default to empty lists with nullable elements. The other lists
 * have no default.
 */
@JsonClass(generateAdapter = true)
data class Metadata(
  val accessibilityCaption: String?,
  val canonicalUrl: String?,
  val container: List<Any>?,
  val contentPackages: List<Any?> = listOf(),
  val contributors: List<Any>?,
  val created: String?,
  val excerpt: String?,
  val flags: List<Any?> = listOf(),
  val layoutUrl: String?,
  val modified: String?,
  val published: String?,
  val taxonomy: List<Any>?,
  val access: List<Any?> = listOf(),
  val shareTitle: String? = null,
  val origin: Origin? = null
)
