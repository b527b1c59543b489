package com.evtetec.dmp.rust

/**
 * [enabled] indicates whether to attempt to display available TimedText
 * [renditionName] holds the currently selected rendition name and if valid will prefer it for any new TimedText file.
 * If the selected rendition name is null, [languagePriorityList] will be used to select the TimedText
 * [languagePriorityList] indicates the user's language preferences, if any.  The list must be sorted from most-favored languages to least-favored.  No entry in the list is always valid.  An empty list indicates no preference, and the platform will be free to completely choose languages on its own.  A language may be expressed as a primary tag (ISO 639) or as a subtag (ISO 15924), both fully valid, for example "es" or "Latn", as well as a primary and subtag, such as "es-Latn".
 * [preferDescribesMusicAndSound] indicates preference for Subtitles For the Deaf and Hard of Hearing. It will also attempt to indicate to playback engine to follow these settings, but playback following can not be guaranteed.
 */
data class MediaXTimedTextPreferencesInfo(
    val enabled: Boolean = false,
    val renditionName: String? = null,
    val languagePriorityList: List<String> = emptyList(),
    val preferDescribesMusicAndSound: Boolean = false,
)
