/*
 * A Component wrapping StackCard data with a type tag and an optional refresh, which defaults to
 * null.
 */
package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.practical.StackCard
import unnamed.Component
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class StackCardComponent(
  public override val type: String,
  public override val data: StackCard,
  public val refresh: Updates? = null,
) : Component<StackCard>
