/*
 * Combines video, audio, timed-text and bandwidth-limit preferences, each defaulting to its own
 * no-argument constructor, so calling MediaXMediaPreferencesInfo() with no arguments yields a
 * complete default set.
 */
package com.evtetec.dmp.rust

data class MediaXMediaPreferencesInfo(
    val video: MediaXVideoPreferencesInfo = MediaXVideoPreferencesInfo(),
    val audio: MediaXAudioPreferencesInfo = MediaXAudioPreferencesInfo(),
    val timedText: MediaXTimedTextPreferencesInfo = MediaXTimedTextPreferencesInfo(),
    val bandwidthLimit: MediaXBandwidthLimit = MediaXBandwidthLimit()
)
