package com.evtetec.dmp.internal.pbo

import com.jalnovo.sdk.internal.configuration.PlaylistType
import com.jalnovo.sdk.internal.media.Insertion
import com.jalnovo.sdk.media.MediaDescriptor
import com.jalnovo.sdk.media.MediaItem
import com.jalnovo.sdk.media.MediaItemPlaylist
import com.jalnovo.sdk.media.PlaybackContext
import java.util.UUID

/**
 * A media item the player built from a playback document it fetched itself (the player's
 * [MediaPayload], not the SDK's): the descriptor it was asked for, the playlist type, the
 * download id, the playback context and the document's insertions.
 */
data class OnlineMediaItem(
    val payload: MediaPayload,
    override val descriptor: MediaDescriptor,
    val playlistType: PlaylistType,
    val downloadGuid: UUID,
    override val playbackContext: PlaybackContext?,
    val insertion: Insertion?,
    override val defaultPlaylist: MediaItemPlaylist? = null,
) : MediaItem {
    /** The playback document's playhead. */
    override val playhead: com.jalnovo.sdk.media.MediaPlayhead
        get() = payload.playhead
}
