package com.jalvivik.nve.player.json

/**
 * Enumerates video levels: None, Level3_1 and Level4.
 */
@Suppress("EnumEntryName")
enum class VideoLevel {
    None,
    Level3_1,
    Level4,
}
