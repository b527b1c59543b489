/*
 * Carries the audio track details of an ad playlist; all four fields are required and non-null.
 */
package com.jalvivik.androidmediaplugin.qoe.ads.data

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class AdAudioData(
    val playlistAudioChannels: Int,
    val playlistAudioCodec: String,
    val playlistAudioLanguage: String,
    val playlistAudioName: String,
)
