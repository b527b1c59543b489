package com.evtetec.dmp

import unnamed.PlatformApi

/**
 * Listener of events dispatched by [PlaybackSession].
 */
@PlatformApi
public interface PlaybackSessionListener {
    /**
     * Event dispatched by [PlaybackSession].
     */
    public fun onEvent(event: PlaybackSessionEvent)

    /**
     * Called when the PlaybackSession drops frames that are too old to render.
     *
     * The provided argument is a [Int] that corresponds to the total number of frames that
     * have been dropped up to this point in time.
     */
    public fun onDrop(nbDropped: Int) {}
}
