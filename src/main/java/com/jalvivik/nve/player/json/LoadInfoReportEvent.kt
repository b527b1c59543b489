/*
 * Carries one load report's request, size, timing, error and bitrate figures. Every parameter has
 * a default, so any subset can be passed; audio_id starts at -1 and all the others start at zero
 * or empty.
 */
package com.jalvivik.nve.player.json

import unnamed.PlatformApi

@PlatformApi
data class LoadInfoReportEvent(
    val load_info_type: Int = 0,
    val url: String = "",
    val http_status: Int = 0,
    val size_in_bytes: Int = 0,
    val duration: Long = 0,
    val latency: Long = 0,
    val network_library_error_code: Int = 0,
    val language: String = "",
    val channels: String = "",
    val audio_id: Int = -1,
    val profile_peak_bit_rate: Long = 0,
    val audio_bitrate: Long = 0,
    val video_bitrate: Long = 0,
    val avg_video_bitrate: Long = 0
)
