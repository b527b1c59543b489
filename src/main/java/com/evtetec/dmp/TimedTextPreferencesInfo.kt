/*
 * Timed text preferences, disabled by default, with no rendition name or language priorities.
 */
package com.evtetec.dmp

data class TimedTextPreferencesInfo(
    val enabled: Boolean = false,
    val renditionName: String? = null,
    val languagePriorityList: List<String> = emptyList(),
    val preferDescribesMusicAndSound: Boolean = false
)
