/*
 * Holds an ad's video codec, range, bitrate, average bitrate, resolution and frame rate, all
 * required with no defaults.
 */
package com.jalvivik.androidmediaplugin.qoe.ads.data

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class AdVideoData(
        val playlistVideoCodec: String,
        val playlistVideoRange: String,
        val videoBitrate: Long,
        val videoAverageBitrate: Long,
        val playlistResolution: String,
        val playlistFrameRate: Double
)
