package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.Size
import unnamed.xfd

/**
 * Every field is nullable with no default, so an empty JSON object gives all nulls.
 */
@xfd(generateAdapter = true)
public data class InlineWebViewData(
  val id: String?,
  val html: String?,
  val url: String?,
  val ratio: String?,
  val size: Size?,
)
