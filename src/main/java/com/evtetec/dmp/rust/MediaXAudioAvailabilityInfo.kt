/*
 * Groups the audio languages and audio formats that are offered together.
 */
package com.evtetec.dmp.rust

data class MediaXAudioAvailabilityInfo(
    val languages: List<MediaXAudioLanguageInfo>,
    val formats: List<MediaXAudioFormat>,
)
