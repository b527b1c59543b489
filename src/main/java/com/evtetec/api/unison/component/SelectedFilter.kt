/*
 * A query and value string pair; both fields are required.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class SelectedFilter(
  public val query: String,
  public val `value`: String,
)
