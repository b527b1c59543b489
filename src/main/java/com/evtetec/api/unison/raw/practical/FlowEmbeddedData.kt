/*
 * Bundles an EmbeddedFlow payload with its type string and tags, which default to an empty list.
 */
package com.evtetec.api.unison.raw.practical

import unnamed.JsonClass
import unnamed.EmbeddedData

@JsonClass(generateAdapter = true)
data class FlowEmbeddedData(
  override val type: String,
  override val data: EmbeddedFlow,
  val tags: List<String> = emptyList()
) : EmbeddedData<EmbeddedFlow>
