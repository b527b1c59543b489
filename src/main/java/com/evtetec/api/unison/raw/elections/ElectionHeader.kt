/*
 * Carries an election header's id, component header, badge and date, each optional.
 */
package com.evtetec.api.unison.raw.elections

import com.evtetec.api.unison.raw.Badge
import com.evtetec.api.unison.raw.Date
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
public data class ElectionHeader(
  public val id: String?,
  public val componentHeader: Header?,
  public val badge: Badge?,
  public val date: Date?,
)
