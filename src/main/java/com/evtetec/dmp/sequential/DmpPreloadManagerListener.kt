/*
 * Receives preload manager callbacks and only logs them: completions at verbose level with the
 * media ID, failures at error level with the full stack trace.
 */
package com.evtetec.dmp.sequential

import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.source.preload.PreloadException
import androidx.media3.exoplayer.source.preload.PreloadManagerListener
import unnamed.logE
import unnamed.logV

internal class DmpPreloadManagerListener : PreloadManagerListener {
    override fun onCompleted(mediaItem: MediaItem) {
        logV(PRELOAD_TAG) { "Preload completed for media item: ${mediaItem.mediaId}" }
    }

    override fun onError(exception: PreloadException) {
        logE(PRELOAD_TAG) { "Preload error: $exception ${exception.stackTraceToString()}" }
    }
}
