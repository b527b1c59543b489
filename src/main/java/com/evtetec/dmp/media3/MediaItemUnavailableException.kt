package com.evtetec.dmp.media3

import com.evtetec.dmp.PlaybackSession

/**
 * Thrown when a [MediaItem] lookup encounters an error fetching the media item.
 */
class MediaItemUnavailableException(
  val playbackParameters: PlaybackSession.PlaybackParameters? = null,
  message: String? = null,
  cause: Throwable? = null
) : Exception(
    message ?: defaultMessage(playbackParameters, cause),
    cause
)
