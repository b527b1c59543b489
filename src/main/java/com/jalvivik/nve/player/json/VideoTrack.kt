/*
 * Describes one video track read from JSON, with a default for every absent field. It converts to
 * a Media3 Format, which TracksFactory uses when building video groups, and to a ProfileEvent. The
 * fps and bitrate properties copy frameRate and averageBitrate once, at construction.
 */
package com.jalvivik.nve.player.json

import androidx.annotation.OptIn
import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.MimeTypes
import androidx.media3.common.util.UnstableApi
import com.jalvivik.nve.player.ProfileEvent
import unnamed.PlatformApi
import com.squareup.moshi.JsonClass

/**
 * The generated Moshi adapter fills absent keys with the constructor defaults, so an object with
 * no keys yields zero sizes, zero rates and empty strings.
 */
@JsonClass(generateAdapter = true)
data class VideoTrack(
    val codec: String = "",
    val label: String = "",
    val averageBitrate: Int = 0,
    val peakBitrate: Int = 0,
    val frameRate: Float = 0f,
    val height: Int = 0,
    val width: Int = 0,
) {
    @OptIn(UnstableApi::class)
    fun intoFormat(): Format {
        return Format.Builder().apply {
            setAverageBitrate(averageBitrate)
            setPeakBitrate(peakBitrate)
            // The container is always MP4, whatever the codec.
            setContainerMimeType(MimeTypes.VIDEO_MP4)
            setCodecs(codec)
            setHeight(height)
            setWidth(width)
            setFrameRate(frameRate)
            // Square pixels; width and height alone give the display aspect ratio, e.g. 1920x1080
            // gives about 1.78.
            setPixelWidthHeightRatio(1f)
            // Every video Format is flagged as a main track.
            setRoleFlags(C.ROLE_FLAG_MAIN)
            setLabel(label)
        }.build()
    }

    /**
     * As a body property, fps is set once from frameRate and is not part of the data class's
     * equals, hashCode, copy or toString.
     */
    @PlatformApi
    val fps: Float = frameRate

    /**
     * Also a body property, so copy(averageBitrate = ...) gives a new object whose bitrate follows
     * the new value.
     */
    @PlatformApi
    val bitrate: Int = averageBitrate

    /**
     * The video codec is the track's codec.
     */
    fun intoProfileEvent(): ProfileEvent {
        // Uses frameRate and averageBitrate directly, which hold the same values as fps and
        // bitrate.
        return ProfileEvent(
            height,
            width,
            averageBitrate,
            peakBitrate,
            frameRate,
            videoCodec = codec,
        )
    }
}
