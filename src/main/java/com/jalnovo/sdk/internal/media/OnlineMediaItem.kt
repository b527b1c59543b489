package com.jalnovo.sdk.internal.media

import com.jalnovo.sdk.media.MediaDescriptor
import com.jalnovo.sdk.media.MediaAnalyticsKey
import com.jalnovo.sdk.media.MediaItem
import com.jalnovo.sdk.media.MediaItemPlaylist
import com.jalnovo.sdk.media.PlaybackContext

/**
 * A media item fetched from the media service: the descriptor it was asked for and the playback
 * document ([MediaPayload]) the service answered with.
 */
data class OnlineMediaItem(
    override val descriptor: MediaDescriptor,
    val payload: MediaPayload,
    override val playbackContext: PlaybackContext? = null,
    override val defaultPlaylist: MediaItemPlaylist? = null
) : MediaItem {
    /** The playback document's playhead. */
    override val playhead: com.jalnovo.sdk.media.MediaPlayhead
        get() = payload.playhead

    /** The playback document's analytics data under the key. */
    override fun getTrackingData(mediaAnalyticsKey: MediaAnalyticsKey): Map<String, Any>? =
        payload.tracking[mediaAnalyticsKey.name]
}
