package com.evtetec.dmp.rust

/**
 * describes a language that has TimedText available
 *
 * [name] is a descriptive name for the language
 * [selected] will be true if the TimedText is currently selected.  Embedded subtitles may return multiple
 * entries with the same language code. Checking [name] and [hasDescribesMusicAndSound] may allow for more
 * specific reporting to the user, or use as more unique identification for the track to be selected.
 */
data class MediaXTimedTextLanguageInfo(
    val name: String?,
    val language: String?,
    val selected: Boolean,
    val hasDescribesMusicAndSound: Boolean,
)
