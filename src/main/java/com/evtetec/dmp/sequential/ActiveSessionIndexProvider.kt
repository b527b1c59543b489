/*
 * Holds the playing session's index, returns it through get(), and hands each accepted change to
 * the preload manager, then invalidates it so preloading is re-evaluated.
 */
package com.evtetec.dmp.sequential

import androidx.media3.exoplayer.source.preload.DefaultPreloadManager
import javax.inject.Provider
import unnamed.logV
import unnamed.logW

class ActiveSessionIndexProvider(val preloadManager: () -> DefaultPreloadManager) :
    Provider<Int> {
    var index = -1
        set(value) {
            // Repeated values return early; negative values leave the stored index unchanged, so
            // it stays -1 until the first valid assignment.
            if (field == value) return
            if (value < 0) {
                // Negative indices are not passed on to the preload manager.
                logW(PRELOAD_TAG) {
                    "Invalid index for media item: $value, skipping setting current playing index"
                }
            } else {
                field = value
                preloadManager().setCurrentPlayingIndex(index)
                preloadManager().invalidate()
                logV(PRELOAD_TAG) { "Current playing session index set to: $index" }
            }
        }

    /** The currently playing Session index (zero-based). */
    override fun get() = index
}
