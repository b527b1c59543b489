package com.evtetec.dmp

/**
 * Holds information about the audio for the current asset.
 */
data class AudioAvailabilityInfo(
    /**
     * The languages available by name
     */
    val languages: List<AudioLanguageInfo>,
    /**
     * The formats available
     */
    val formats: List<AudioFormat>,
)
