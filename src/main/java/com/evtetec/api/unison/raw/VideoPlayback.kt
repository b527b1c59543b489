/*
 * Pairs a required id and Content with an optional mediaRatio that defaults to null.
 */
package com.evtetec.api.unison.raw

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
public data class VideoPlayback(
  public val id: String,
  public val content: Content,
  public val mediaRatio: String? = null
)
