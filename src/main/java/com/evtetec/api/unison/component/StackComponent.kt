/*
 * A Component wrapping Stack data with a type tag and an optional refresh, which defaults to null.
 */
package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.practical.Stack
import unnamed.Component
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class StackComponent(
  public override val type: String,
  public override val data: Stack,
  public val refresh: Updates? = null,
) : Component<Stack>
