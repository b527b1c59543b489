/*
 * Holds three nullable audio capability flags, two with snake_case JSON names.
 */
package com.jalvivik.nve.player.json

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AudioCapabilities(
    val atmos: CapabilityFlag?,
    @Json(name = "surround_sound") val surroundSound: CapabilityFlag?,
    @Json(name = "dts_x") val dtsX: CapabilityFlag?
)
