/*
 * Describes a video by a required id and playbackId, plus ten optional fields that default to null
 * when their key is absent.
 */
package com.evtetec.api.unison.raw

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
public data class Video(
  public val id: String,
  public val playbackId: String,
  public val title: String? = null,
  public val subtitle: String? = null,
  public val duration: String? = null,
  public val caption: String? = null,
  public val metadata: Metadata? = null,
  public val thumbnail: Thumbnail? = null,
  public val streamType: String? = null,
  public val logo: Logo? = null,
  public val aspectRatio: String? = null,
  public val type: String? = null
)
