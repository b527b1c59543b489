package com.evtetec.dmp.media3

import com.evtetec.dmp.PlaybackSession

/**
 * Builds the playable item of a session's media parameters (a Shield, Edge, standalone or
 * downloaded source); null when the factory has none for them.
 */
interface MediaItemFactory {
    suspend fun mediaItem(parameters: PlaybackSession.MediaParameters, playbackSessionId: String): MediaItemPayload?
}
