/*
 * Every field is nullable: id, header, subheader, Race rows, empty state and footer Paragraph.
 */
package com.evtetec.api.unison.raw.elections

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class KeyRaces(
  val id: String?,
  val componentHeader: Header?,
  val subheader: KeyRacesHeaders?,
  val rows: List<Race>?,
  val emptyState: EmptyState?,
  val footer: Paragraph?
)
