package com.jalvivik.nve.player.json

/**
 * Enumerates dynamic ranges: Standard, Hdr10 and DolbyVersion5.
 */
@Suppress("EnumEntryName")
enum class VideoDynamicRange {
    Standard,
    Hdr10,
    DolbyVersion5,
}
