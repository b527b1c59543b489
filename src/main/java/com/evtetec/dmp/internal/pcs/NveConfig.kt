/*
 * Pairs an optional ConfigMetadata with a required NveDocument for JSON parsing.
 */
package com.evtetec.dmp.internal.pcs

import androidx.annotation.Keep
import unnamed.JsonClass

@Keep
@JsonClass(generateAdapter = true)
public data class NveConfig(
  val metadata: ConfigMetadata?,
  val document: NveDocument
)
