package com.jalvivik.nve.player.json

import unnamed.pfd
import unnamed.xfd

/**
 * Each flag is null when its key is absent or null in the JSON.
 */
@xfd(generateAdapter = true)
data class AudioCapabilities(
    val atmos: CapabilityFlag?,
    @pfd(name = "surround_sound") val surroundSound: CapabilityFlag?,
    @pfd(name = "dts_x") val dtsX: CapabilityFlag?
)
