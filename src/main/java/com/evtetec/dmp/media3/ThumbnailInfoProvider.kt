/*
 * Loads the thumbnail bytes for a playback position and wraps them with their length; an
 * IOException from loading reaches the caller.
 */
package com.evtetec.dmp.media3

import com.evtetec.dmp.ThumbnailInfo
import com.evtetec.dmp.trickplay.bif.BifBitmapManager
import java.io.IOException

class ThumbnailInfoProvider(private val bifBitmapManager: BifBitmapManager) {

    @Throws(IOException::class)
    fun get(positionMs: Long): ThumbnailInfo {
        val bytes = bifBitmapManager.loadBytes(positionMs)
        return ThumbnailInfo(bitmap = bytes, bitmapSize = bytes.size)
    }
}
