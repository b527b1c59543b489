package com.jalnovo.sdk.media

/**
 * A playable item resolved for a [MediaDescriptor]: online items carry the playback payload,
 * offline items a cached playlist.
 */
interface MediaItem {
    val descriptor: MediaDescriptor
    val playbackContext: PlaybackContext?
    val defaultPlaylist: MediaItemPlaylist?

    /** Where the viewer left off in the item; none unless the item carries one. */
    val playhead: MediaPlayhead
        get() = MediaPlayhead()

    /** The item's analytics data under the key (its playlist's, unless the item has its own), or null. */
    fun getTrackingData(mediaAnalyticsKey: MediaAnalyticsKey): Map<String, Any>? =
        defaultPlaylist?.tracking?.get(mediaAnalyticsKey.name)
}
