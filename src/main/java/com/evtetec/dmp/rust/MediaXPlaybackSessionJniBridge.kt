/*
 * Forwards drop counts unchanged, and events converted by toDmp, to the held session listeners.
 */
package com.evtetec.dmp.rust

import androidx.annotation.Keep
import com.evtetec.dmp.internal.utils.PlaybackSessionListeners

class MediaXPlaybackSessionJniBridge(private val listeners: PlaybackSessionListeners) {
    @Keep
    fun onDrop(nbDropped: Int) {
        listeners.onDrop(nbDropped)
    }

    @Keep
    fun onEvent(event: MediaXPlaybackSessionEvent) {
        listeners.onEvent(event.toDmp())
    }
}
