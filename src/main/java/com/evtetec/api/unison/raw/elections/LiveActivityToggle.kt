/*
 * Holds a title and a liveActivity string, both non-null.
 */
package com.evtetec.api.unison.raw.elections

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
public data class LiveActivityToggle(
  public val title: String,
  public val liveActivity: String,
)
