/*
 * Holds optional HDR10, HDR10+ and Dolby Vision capability flags; Dolby Vision's JSON key is
 * dolby_vision.
 */
package com.jalvivik.nve.player.json

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoCapabilities(
    val hdr10: CapabilityFlag?,
    val hdr10Plus: CapabilityFlag?,
    @Json(name = "dolby_vision") val dolbyVision: CapabilityFlag?,
)
