package com.evtetec.dmp.rust

/**
 * a list of [MediaXVideoFormat] objects describing the video formats that are available
 */
data class MediaXVideoAvailabilityInfo(
    val formats: List<MediaXVideoFormat>,
)
