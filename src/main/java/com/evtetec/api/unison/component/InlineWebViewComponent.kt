/*
 * Component whose data is InlineWebViewData, with optional refresh updates and tags that default
 * to an empty list.
 */
package com.evtetec.api.unison.component

import unnamed.Component
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class InlineWebViewComponent(
  override val type: String,
  override val data: InlineWebViewData,
  val refresh: Updates? = null,
  val tags: List<String> = emptyList(),
) : Component<InlineWebViewData>
