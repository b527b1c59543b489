/*
 * Pairs a type string with Placeholder data as a Component, defaulting to no refresh and no tags.
 */
package com.evtetec.api.unison.component

import unnamed.JsonClass
import unnamed.Component

@JsonClass(generateAdapter = true)
public data class PlaceholderComponent(
  override val type: String,
  override val data: Placeholder,
  val refresh: Updates? = null,
  val tags: List<String> = emptyList()
) : Component<Placeholder>
