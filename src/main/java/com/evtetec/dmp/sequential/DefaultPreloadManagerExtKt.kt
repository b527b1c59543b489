/*
 * Adds a media source to a DefaultPreloadManager at a session index and invalidates the manager,
 * logging under the tag shared with the other preload classes.
 */
@file:JvmName("DefaultPreloadManagerExtKt")

package com.evtetec.dmp.sequential

import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.preload.DefaultPreloadManager
import unnamed.logV
import unnamed.logW

internal const val PRELOAD_TAG = "DMP_DefaultPreloadManager"

internal fun DefaultPreloadManager.addMediaSourceAndInvalidate(
    mediaSource: MediaSource,
    index: Int
) {
    if (index < 0) {
        // Negative indices are not passed on to the preload manager.
        logW(PRELOAD_TAG) {
            "Invalid index for media source: ${mediaSource.mediaItem.mediaId}, skipping preloading"
        }
    } else {
        add(mediaSource, index)
        // invalidate() makes the manager re-evaluate what to preload, now including this source.
        invalidate()
        logV(PRELOAD_TAG) {
            "Media source added for preloading at index ${index}, ${mediaSource.mediaItem.mediaId}"
        }
    }
}
