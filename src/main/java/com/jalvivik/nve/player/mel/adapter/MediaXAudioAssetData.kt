/*
 * Describes one audio track for JSON decoding through the AssetData interface.
 */
package com.jalvivik.nve.player.mel.adapter

import androidx.annotation.Keep
import unnamed.AssetData
import unnamed.JsonClass
import unnamed.MediaSegmentType

/**
 * mediaSegmentType defaults to MediaSegmentType.audio when the JSON leaves it out.
 */
@JsonClass(generateAdapter = true)
@Keep
data class MediaXAudioAssetData(
    override val channels: Int,
    override val codec: String,
    override val language: String,
    override val name: String,
    override val mediaSegmentType: MediaSegmentType = MediaSegmentType.audio
) : AssetData
