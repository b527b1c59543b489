/*
 * Holds an ad's playlist audio track details, read and written as JSON by AdAudioDataJsonAdapter.
 */
package com.jalnovo.sdk.pqoe.models

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class AdAudioData(
    val playlistAudioChannels: Int,
    val playlistAudioCodec: String,
    val playlistAudioLanguage: String,
    val playlistAudioName: String
)
