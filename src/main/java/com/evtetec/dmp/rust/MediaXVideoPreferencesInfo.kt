package com.evtetec.dmp.rust

/**
 * [formatPriorityList] indicates the user's video priority formats, if any. The list must be sorted from most-favored video formats
 * to least-favored. An empty list indicates no preference, and the platform will be free to completely choose
 * a video format on its own.
 */
data class MediaXVideoPreferencesInfo(
    val formatPriorityList: List<MediaXVideoFormat> = emptyList(),
)
