package com.evtetec.dmp

/**
 * Media preferences
 *
 * @property video Video preferences
 * @property audio Audio preferences
 * @property timedText Timed text preferences
 * @property bandwidthLimit Bandwidth limit
 */
data class MediaPreferencesInfo(
    val video: VideoPreferencesInfo = VideoPreferencesInfo(),
    val audio: AudioPreferencesInfo = AudioPreferencesInfo(),
    val timedText: TimedTextPreferencesInfo = TimedTextPreferencesInfo(),
    val bandwidthLimit: BandwidthLimit = BandwidthLimit()
)
