package com.evtetec.dmp

/**
 * A timed text track declared by the stream's manifest.
 */
public data class TextTrack(
    val id: Int,
    val uri: String,
    val name: String,
    val language: String?,
    val isDefault: Boolean,
    val autoSelect: Boolean,
    val isForced: Boolean,
    val characteristics: String,
    val isVisible: Boolean,
    val isCc: Boolean,
    val isSdh: Boolean,
    /** Whether the track is the one selected: tracks are made for the selected one. */
    val isSelected: Boolean = true,
)
