/*
 * Holds descriptive metadata as strings and lists, most of them nullable.
 */
package com.evtetec.api.unison.raw

import unnamed.JsonClass

/**
 * Only contentPackages, flags, access, shareTitle and origin have defaults; every other parameter
 * must be passed, even as null.
 */
@JsonClass(generateAdapter = true)
data class Metadata(
  val accessibilityCaption: String?,
  val canonicalUrl: String?,
  val container: List<Container>?,
  val contentPackages: List<ContentPackage> = listOf(),
  val contributors: List<Contributor>?,
  val created: String?,
  val excerpt: String?,
  val flags: List<String> = listOf(),
  val layoutUrl: String?,
  val modified: String?,
  val published: String?,
  val taxonomy: List<Taxonomy>?,
  val access: List<String> = listOf(),
  val shareTitle: String? = null,
  val origin: Origin? = null
)
