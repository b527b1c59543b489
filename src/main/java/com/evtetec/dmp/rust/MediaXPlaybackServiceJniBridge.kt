/*
 * Forwards drop counts unchanged, and events converted by toDmp, to the held service listeners.
 */
package com.evtetec.dmp.rust

import androidx.annotation.Keep
import com.evtetec.dmp.internal.utils.PlaybackServiceListeners

class MediaXPlaybackServiceJniBridge(private val listeners: PlaybackServiceListeners) {
    @Keep
    fun onDrop(nbDropped: Int) {
        listeners.onDrop(nbDropped)
    }

    @Keep
    fun onEvent(event: MediaXPlaybackServiceEvent) {
        listeners.onEvent(event.toDmp())
    }
}
