/*
 * Holds an optional id, a componentfeed Action and a paragraph list, all nullable.
 */
package com.evtetec.api.unison.raw.elections

import com.evtetec.api.unison.raw.componentfeed.Action
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
public data class Entries(
  public val id: String?,
  public val action: Action?,
  public val paragraphs: List<Paragraph>?,
)
