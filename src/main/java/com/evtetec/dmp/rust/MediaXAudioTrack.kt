/*
 * Holds one audio track's id, name and optional language, its default, auto-select and
 * descriptive-audio flags, and its channels, characteristics and codec as plain strings.
 */
package com.evtetec.dmp.rust

data class MediaXAudioTrack(
    val id: Int,
    val name: String,
    val language: String?,
    val isDefault: Boolean,
    val autoSelect: Boolean,
    val channels: String,
    val isDescriptiveAudio: Boolean,
    val characteristics: String,
    val codec: String,
)
