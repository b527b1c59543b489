package com.evtetec.softwarelicense.model

import unnamed.xfd

/**
 * Licenses that are linked via a URL.
 */
@xfd(generateAdapter = true)
data class UnknownLicenses(
  val name: String?,
  val url: String?
)
