@file:JvmName("AdMediaSourceEventListenerKt")

package com.evtetec.dmp.media3.listeners

import androidx.media3.exoplayer.hls.playlist.HlsMultivariantPlaylist

/**
 * Reads the value of [key] from the playlist tag that carries both [key] and the given bandwidth,
 * or returns an empty string when no such tag exists.
 */
internal fun HlsMultivariantPlaylist.getValueFromTagViaBitrate(bitrate: Int, key: String): String {
  // Takes the first tag containing both texts; from "VIDEO-RANGE=PQ,CODECS=..." it returns "PQ".
  tags.firstOrNull {
    it.contains(key) &&
      it.contains(Regex("(^|[:,])BANDWIDTH=$bitrate(,|\$)"))
  }?.substringAfter("$key=")
    ?.substringBefore(",")
    ?.let {
      return it
    }

  return ""
}
