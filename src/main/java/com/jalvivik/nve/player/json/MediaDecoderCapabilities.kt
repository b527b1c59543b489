/*
 * Data class for a decoder's capability set as JSON. Every property has a default, either an empty
 * list or a None value. The JsonName keys match the snake_case names that
 * MediaDecoderCapabilitiesJsonAdapter reads and writes.
 */
package com.jalvivik.nve.player.json

import unnamed.JsonClass
import unnamed.JsonName

/**
 * Keys left out of the JSON fall back to these defaults when the adapter builds the object.
 */
@JsonClass(generateAdapter = true)
data class MediaDecoderCapabilities(

    @JsonName(name = "audio_codecs") val audioCodecs: List<AudioCodecs> = listOf(),
    val profile: List<VideoProfile> = listOf(),
    val level: VideoLevel = VideoLevel.None,
    @JsonName(name = "dynamic_range") val dynamicRange: List<VideoDynamicRange> = listOf(),
    @JsonName(name = "video_output_resolution") val videoOutputResolution: List<VideoOutputResolution> = listOf(),
    @JsonName(name = "video_output_rate") val videoOutputRate: List<VideoOutputRate> = listOf(),
    val drm: DrmType = DrmType.None,
    val encryption: List<MediaEncryption> = listOf(),
    @JsonName(name = "hdcp_level") val hdcpLevel: HdcpLevel = HdcpLevel.None)
