/*
 * Describes one available timed text rendition and whether it is currently selected.
 */
package com.evtetec.dmp

data class TimedTextLanguageInfo(
    val name: String?,
    val language: String?,
    val selected: Boolean,
    val hasDescribesMusicAndSound: Boolean
)
