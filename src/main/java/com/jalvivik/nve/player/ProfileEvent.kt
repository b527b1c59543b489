/*
 * Holds one rendition's dimensions, bitrates, frame rate and codecs, and can convert them to a
 * VideoTrack.
 */
package com.jalvivik.nve.player

import com.jalvivik.nve.player.json.VideoTrack

class ProfileEvent(
    val height: Int = 0,
    val width: Int = 0,
    val averageBitrate: Int = 0,
    val peakBitrate: Int = 0,
    val frameRate: Float = 0f,
    val isMain: Boolean = false,
    val audioCodec: String = "",
    val videoCodec: String = ""
) {
    /**
     * Arguments are passed by position, so their order must match VideoTrack's constructor. isMain
     * and audioCodec are not carried over.
     */
    fun into(): VideoTrack{
        return VideoTrack(videoCodec, "", averageBitrate,  peakBitrate, frameRate, height, width)
    }
}
