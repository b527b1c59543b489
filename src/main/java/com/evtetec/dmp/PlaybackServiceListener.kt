package com.evtetec.dmp

import unnamed.PlatformApi

/**
 * Listener of events dispatched by [PlaybackService].
 */
@PlatformApi
public fun interface PlaybackServiceListener {

    /**
     * Event dispatched by [PlaybackService].
     */
    public fun onEvent(event: PlaybackServiceEvent)

    /**
     * Called when the PlaybackService drops frames that are too old to render.
     *
     * The provided argument is an [Int] that corresponds to the total number of frames that
     * have been dropped up to this point in time.
     */
    public fun onDrop(nbDropped: Int) {}
}
