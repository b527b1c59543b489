package com.evtetec.dmp.internal

/**
 * A piece of a playback session's behaviour that lives as long as the session; the session
 * clears every delegate when it is released.
 */
interface PlaybackSessionDelegate {
    /** Stops the delegate's work and drops what it holds; nothing to do by default. */
    fun clear() {}
}
