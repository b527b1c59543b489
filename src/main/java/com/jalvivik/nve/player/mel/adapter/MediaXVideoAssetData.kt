/*
 * Holds one video rendition's codec, range, bitrates, resolution and frame rate read from JSON,
 * with the segment type defaulting to video when not given.
 */
package com.jalvivik.nve.player.mel.adapter

import androidx.annotation.Keep
import unnamed.AssetData
import unnamed.JsonClass
import unnamed.JsonName
import unnamed.MediaSegmentType

@JsonClass(generateAdapter = true)
@Keep
data class MediaXVideoAssetData(
    val codec: String,
    val range: String,
    val bitrate: Long,
    @JsonName("average_bitrate") val averageBitrate: Long,
    val resolution: String,
    @JsonName("frame_rate") val frameRate: Double,
    val mediaSegmentType: MediaSegmentType = MediaSegmentType.video,
) : AssetData
