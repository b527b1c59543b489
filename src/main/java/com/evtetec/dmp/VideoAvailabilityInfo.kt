/*
 * Holds the list of video formats that are available.
 */
package com.evtetec.dmp

data class VideoAvailabilityInfo(
    val formats: List<VideoFormat>
)
