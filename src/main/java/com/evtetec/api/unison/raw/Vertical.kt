/*
 * A pair of optional strings, text and value, stored as a JSON object.
 */
package com.evtetec.api.unison.raw

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
public data class Vertical(
  public val text: String?,
  public val `value`: String?
)
