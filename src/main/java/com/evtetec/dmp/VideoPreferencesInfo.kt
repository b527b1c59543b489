package com.evtetec.dmp

/**
 * Video preferences used when picking a video format for stream playback.
 *
 * @property formatPriorityList Video formats ordered based on preference.
 */

data class VideoPreferencesInfo(
    val formatPriorityList: List<VideoFormat> = emptyList()
)
