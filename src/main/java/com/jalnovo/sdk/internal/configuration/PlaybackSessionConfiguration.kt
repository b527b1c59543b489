package com.jalnovo.sdk.internal.configuration

/**
 * The playback session's settings: how often stream samples are taken, in seconds.
 */
data class PlaybackSessionConfiguration(
    val streamSampleInterval: Long = 30L
)
