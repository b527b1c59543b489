package com.jalvivik.nve.player.json

/**
 * Enumerates H264 and Hevc profiles, plus a None entry.
 */
@Suppress("EnumEntryName")
enum class VideoProfile {
    None,
    H264Main,
    H264High,
    HevcMain,
    HevcMain10,
}
