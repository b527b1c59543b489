/*
 * Wraps a Video as a typed component with optional refresh updates and tags. The boolean flags
 * below are computed from tags when the object is constructed.
 */
package com.evtetec.abcnews.cfa.model.core

import com.evtetec.api.unison.component.Updates
import unnamed.JsonClass
import unnamed.Component

@JsonClass(generateAdapter = true)
data class VideoComponent(
  override val type: String,
  override val data: Video,
  val refresh: Updates? = null,
  val tags : List<String>? = null
) : Component<Video> {

  /**
   * Each flag is false when tags is null or holds no entry equal to the exact string. Matching is
   * whole-entry and case-sensitive.
   */
  val isAutoplay = tags != null && tags.contains("behavior:autoplay")
  val isInlinePlayable = tags != null && tags.contains("behavior:inline-playable")
  val isTapPlayInline = tags != null && tags.contains("behavior:tap:play-inline")
  val isEdgeToEdge = tags != null && tags.contains("decoration:edgeToEdge")
  val isSticky = tags != null && tags.contains("behavior:sticky")

}
