/*
 * Wraps a single nullable list of Paragraph columns.
 */
package com.evtetec.api.unison.raw.elections

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class KeyRacesHeaders(
  val columns: List<Paragraph>?
)
