/*
 * Groups video, audio and timed-text availability into one immutable value with no nullable parts.
 */
package com.evtetec.dmp.rust

data class MediaXMediaAvailabilityInfo(
    val video: MediaXVideoAvailabilityInfo,
    val audio: MediaXAudioAvailabilityInfo,
    val timedText: MediaXTimedTextAvailabilityInfo
)
