/*
 * Button fields, all nullable; only id, action and aspectRatio have defaults, so every other
 * parameter must be passed.
 */
package com.evtetec.api.unison.raw.practical

import com.evtetec.api.unison.raw.componentfeed.Action
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class ButtonComponentModel(
  val id: String? = null,
  val icon: String?,
  val title: String?,
  val action: Action? = null,
  val accessibilityTitle: String?,
  val iconPlacement: String?,
  val aspectRatio: String? = null
)
