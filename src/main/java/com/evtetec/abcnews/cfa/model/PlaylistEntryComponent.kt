/*
 * Pairs a type string with a PlaylistEntry as a DataComponent; refresh is optional and defaults to
 * null.
 */
package com.evtetec.abcnews.cfa.model

import com.evtetec.api.unison.component.Updates
import com.squareup.moshi.JsonClass
import component.DataComponent

@JsonClass(generateAdapter = true)
data class PlaylistEntryComponent(
  override val type: String,
  override val data: PlaylistEntry,
  val refresh: Updates? = null
) : DataComponent
