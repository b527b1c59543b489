package com.jalnovo.sdk.pqoe.models

/**
 * The audio bitrate the player switched to; the session only records it.
 */
data class AudioBitrateChangedEventArgs(
    val audioBitrate: Long
)
