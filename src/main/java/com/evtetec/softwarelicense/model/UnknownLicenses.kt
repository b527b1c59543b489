package com.evtetec.softwarelicense.model

import com.squareup.moshi.JsonClass

/**
 * Licenses that are linked via a URL.
 */
@JsonClass(generateAdapter = true)
data class UnknownLicenses(
  val name: String?,
  val url: String?
)
