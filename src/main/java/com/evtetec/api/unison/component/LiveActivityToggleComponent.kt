/*
 * Pairs a type string with LiveActivityToggle data as a Component; neither property has a default
 * or accepts null.
 */
package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.elections.LiveActivityToggle
import unnamed.Component
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
public data class LiveActivityToggleComponent(
  override val type: String,
  override val data: LiveActivityToggle
) : Component<LiveActivityToggle>
