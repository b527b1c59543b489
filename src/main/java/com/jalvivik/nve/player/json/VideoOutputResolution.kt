package com.jalvivik.nve.player.json

/**
 * Enumerates output resolutions from Sd to Resolution8k, plus None, Other and Last.
 */
@Suppress("EnumEntryName")
enum class VideoOutputResolution {
    None,
    Sd,
    Resolution720p,
    Resolution1080p,
    Resolution1440p,
    Resolution4k,
    Resolution5k,
    Resolution8k,
    Other,
    Last,
}
