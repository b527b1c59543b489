/*
 * Audio track details; channels and codec are nullable, the other three are not.
 */
package com.jalnovo.sdk.pqoe.models

import unnamed.JsonModel

@JsonModel(generateAdapter = true)
data class AudioMetadata (
    val audioChannels: Int?,
    val audioCodec: String?,
    val language: String,
    val name: String,
    val playlistAudioTrackType: AudioTrackType
)
