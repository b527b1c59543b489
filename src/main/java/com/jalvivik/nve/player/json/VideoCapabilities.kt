package com.jalvivik.nve.player.json

import unnamed.pfd
import unnamed.xfd

/**
 * Adapter is generated; dolbyVision uses the JSON name "dolby_vision".
 */
@xfd(generateAdapter = true)
data class VideoCapabilities(
    val hdr10: CapabilityFlag?,
    val hdr10Plus: CapabilityFlag?,
    @pfd(name = "dolby_vision") val dolbyVision: CapabilityFlag?,
)
