/*
 * Component carrying KeyRaces as its data, plus optional refresh updates and a tags list that
 * defaults to empty.
 */
package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.elections.KeyRaces
import unnamed.Component
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class KeyRacesComponent(
  override val type: String,
  override val data: KeyRaces,
  val refresh: Updates? = null,
  val tags: List<String> = emptyList(),
) : Component<KeyRaces>
