package com.evtetec.dmp.rust

/**
 * a list of [MediaXTimedTextLanguageInfo] objects describing the TimedText languages that are available
 */
data class MediaXTimedTextAvailabilityInfo(
    val languages: List<MediaXTimedTextLanguageInfo>,
)
