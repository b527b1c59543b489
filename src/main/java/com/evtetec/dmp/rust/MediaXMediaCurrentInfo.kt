/*
 * Holds the current video, audio and timed-text info, each nullable, so any of them may be absent.
 */
package com.evtetec.dmp.rust

data class MediaXMediaCurrentInfo(
    val video: MediaXVideoCurrentInfo?,
    val audio: MediaXAudioCurrentInfo?,
    val timedText: MediaXTimedTextCurrentInfo?
)
