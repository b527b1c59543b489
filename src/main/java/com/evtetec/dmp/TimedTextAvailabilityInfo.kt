package com.evtetec.dmp

/**
 * The timed text languages that the current media offers.
 */
public data class TimedTextAvailabilityInfo(
    val languages: List<TimedTextLanguageInfo>,
)
