package com.jalnovo.sdk.media

/**
 * A playable item resolved for a [MediaDescriptor]: online items carry the playback payload,
 * offline items a cached playlist.
 */
interface MediaItem {
    val descriptor: MediaDescriptor
    val playbackContext: PlaybackContext?
    val defaultPlaylist: MediaItemPlaylist?
}
