package com.evtetec.dmp

/**
 * Current media-related info
 *
 * @property video Video track info
 * @property audio Audio track info
 * @property timedText Timed text track info
 */
data class MediaCurrentInfo(
    val video: VideoCurrentInfo?,
    val audio: AudioCurrentInfo?,
    val timedText: TimedTextCurrentInfo?
)
