/*
 * Holds the HDMI output capabilities read from JSON: supported audio formats plus video
 * resolution, rate, color format, depth, space and HDCP level. Each field defaults to an empty
 * list or a None constant when its key is absent.
 */
package com.jalvivik.nve.player.json

import com.squareup.moshi.Json
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class MediaHdmiCapabilities(
    @Json(name = "audio_capabilities")
    val audioCapabilities: List<AudioFormat> = emptyList(),

    @Json(name = "video_output_resolution")
    val videoOutputResolution: VideoOutputResolution = VideoOutputResolution.None,

    @Json(name = "video_output_rate")
    val videoOutputRate: VideoOutputRate = VideoOutputRate.None,

    @Json(name = "color_format")
    val colorFormat: ColorFormat = ColorFormat.None,

    @Json(name = "color_depth")
    val colorDepth: ColorDepth = ColorDepth.None,

    @Json(name = "color_space")
    val colorSpace: ColorSpace = ColorSpace.None,

    @Json(name = "hdcp_level")
    val hdcpLevel: HdcpLevel = HdcpLevel.None
)
