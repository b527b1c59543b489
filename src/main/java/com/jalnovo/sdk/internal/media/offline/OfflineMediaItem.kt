package com.jalnovo.sdk.internal.media.offline

import com.jalnovo.sdk.media.MediaDescriptor
import com.jalnovo.sdk.media.MediaItem
import com.jalnovo.sdk.media.MediaItemPlaylist
import com.jalnovo.sdk.media.MediaPlayhead
import com.jalnovo.sdk.media.PlaybackContext

/**
 * A media item played from a download: the descriptor it was downloaded for, its playback
 * context, the cached playlist and the playhead.
 */
data class OfflineMediaItem(
    override val descriptor: MediaDescriptor,
    override val playbackContext: PlaybackContext?,
    override val defaultPlaylist: MediaItemPlaylist?,
    /** Where the viewer left off in the download; none unless given. */
    override val playhead: MediaPlayhead = MediaPlayhead(),
) : MediaItem
