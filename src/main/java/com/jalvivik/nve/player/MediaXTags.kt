package com.jalvivik.nve.player

import io.reactivex.Observable

/**
 * The playlist tags the player reports: subscribe to tag names, then hear each timed metadata
 * tag and the playlist type as the player reads them.
 */
interface MediaXTags {
    fun onTimedMetadata(): Observable<TimedMetadata>

    fun onPlaylistType(): Observable<MediaXPlaylistType>

    fun subscribeTags(vararg tags: String)

    fun unsubscribe()

    /** Subscribes again to every tag subscribed so far, after the player was reset. */
    fun reSubscribeIfNecessary()

    /** Called by the player with each timed metadata tag read. */
    fun timedMetadata(timedMetadata: TimedMetadata)

    /** Called by the player with the playlist type read. */
    fun playlistType(playlistType: MediaXPlaylistType)
}
