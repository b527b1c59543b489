/*
 * Subtitle asset with a language and a name; mediaSegmentType defaults to subtitle when no value
 * is passed.
 */
package com.jalvivik.nve.player.mel.adapter

import androidx.annotation.Keep

import unnamed.AssetData
import unnamed.JsonClass
import unnamed.MediaXSegmentType

@Keep
@JsonClass(generateAdapter = true)
data class MediaXSubtitleAssetData(
  override val language: String,
  override val name: String,
  override val mediaSegmentType: MediaXSegmentType = MediaXSegmentType.subtitle
): AssetData
