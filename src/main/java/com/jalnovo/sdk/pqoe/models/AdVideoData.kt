/*
 * Holds an ad's playlist video properties: frame rate, resolution, codec, range and two bitrates
 * stored as Long values.
 */
package com.jalnovo.sdk.pqoe.models

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
public data class AdVideoData(
  public val playlistFrameRate: Double,
  public val playlistResolution: String,
  public val playlistVideoCodec: String,
  public val playlistVideoRange: String,
  public val videoAverageBitrate: Long,
  public val videoBitrate: Long
)
