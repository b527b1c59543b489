/*
 * Inline web view settings in which every field, including size, may be null.
 */
package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.Size
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class InlineWebViewData(
  val id: String?,
  val html: String?,
  val url: String?,
  val ratio: String?,
  val size: Size?,
)
