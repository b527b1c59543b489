package com.evtetec.dmp.trickplay.bif

import java.io.IOException

/**
 * The session's trick-play images: the BIF files loaded so far, each covering the media from its
 * spec's start time. A position is served by the file with the latest start at or before it.
 */
class BifBitmapManager {
    private val bifs = mutableListOf<Bif>()

    fun add(bif: Bif) = synchronized(bifs) {
        bifs += bif
        bifs.sortBy { it.spec.startTimeMs }
    }

    @Throws(IOException::class)
    fun loadBytes(positionMs: Long): ByteArray {
        val bif = synchronized(bifs) { bifs.lastOrNull { it.spec.startTimeMs <= positionMs } }
            ?: throw IOException("No thumbnails loaded for $positionMs ms")
        return bif.frameAt(positionMs)
    }

    fun clear() = synchronized(bifs) {
        bifs.forEach(Bif::close)
        bifs.clear()
    }
}
